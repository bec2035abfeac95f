/*
 * Custom permission names for this app as string constants, each starting with the app's package
 * name, so code can use them without retyping the strings.
 */
package com.jalrarix.propertyconsultant;

public final class Manifest {
    /**
     * Groups only the permission constants; it has no methods or other state.
     */
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.jalrarix.propertyconsultant.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.jalrarix.propertyconsultant.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.jalrarix.propertyconsultant.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.jalrarix.propertyconsultant.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.jalrarix.propertyconsultant.permission.PUSH_WRITE_PROVIDER";
        public static final String RECEIVE_MSG = "com.jalrarix.propertyconsultant.permission.RECEIVE_MSG";
    }
}
