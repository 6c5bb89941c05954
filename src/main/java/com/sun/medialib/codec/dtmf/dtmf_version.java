/*
 * Returns a fixed label naming the DTMF codec package as its version.
 */
package com.sun.medialib.codec.dtmf;

final class dtmf_version{
    /**
     * Static, so callers need no instance.
     */
    public static String dtmf_version() {
       return "dtmf";
    }
}
