package com.lanberen.commonlibrary.params;

/**
 * Global paths, set once by the application at start-up (main process only). Unset values are null.
 */
public class InitParams {
    public static String ROOT_PATH;
    public static String IMAGE_PATH;
    public static String HOTFIX_PATH;
    public static String LOG_PATH;
    public static String LOG_NAME;
    public static String CACHE_PATH;
    public static String FRESCO_CACHE_NAME;
}
