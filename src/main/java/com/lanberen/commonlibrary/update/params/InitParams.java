package com.lanberen.commonlibrary.update.params;

/**
 * Where downloaded files (updates) are kept; set by the application at start-up.
 */
public class InitParams {
    public static String FILE_PATH;
}
