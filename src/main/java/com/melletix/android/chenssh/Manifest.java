/*
 * Holds the app's JPUSH_MESSAGE permission name as a constant string.
 */
package com.melletix.android.chenssh;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.melletix.android.chenssh.permission.JPUSH_MESSAGE";
    }
}
