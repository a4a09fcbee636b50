/*
 * Holds one custom permission name as a string constant for code references.
 */
package com.galsalia.aiyou;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.galsalia.aiyou.permission.JPUSH_MESSAGE";
    }
}
