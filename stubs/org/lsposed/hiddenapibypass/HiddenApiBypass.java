// Stand-in for LSPosed's HiddenApiBypass. The served library reaches into ART's own structures to
// lift Android's limits on calling hidden framework members, and fails to load on the JVM, where
// the app runs here (Robolectric); there no such limits exist, so there is nothing to lift.
package org.lsposed.hiddenapibypass;

public final class HiddenApiBypass {
    private HiddenApiBypass() {
    }

    /** Returns true, the library's "the exemptions are set". */
    public static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        return true;
    }
}
