/*
 * Fetches localized exception messages by key, loading the resource bundle on every call.
 */
package com.sun.medialib.codec.dtmf;

import java.util.ResourceBundle;

class DTMFI18N {

    static String getString(String key) {
        ResourceBundle resources = ResourceBundle.getBundle("com.sun.medialib.codec.dtmf.DTMFExceptionStrings");
        return resources.getString(key);
    }
}
