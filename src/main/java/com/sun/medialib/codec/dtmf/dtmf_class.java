/*
 * Declares an empty package-private class with no members.
 */
package com.sun.medialib.codec.dtmf;

class dtmf_class {}
