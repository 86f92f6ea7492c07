// Stand-in for the resource class of the injector library module (not served by any registry):
// its two messages, kept in the app's res/values/strings.xml.
package com.elfilibustero.injector;

public final class R {
    public static final class string {
        public static final int download_failed = com.talletec.gfx.R.string.download_failed;
        public static final int start_failed = com.talletec.gfx.R.string.start_failed;
    }
}
