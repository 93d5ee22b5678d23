/*
 * Provides a static init entry point whose body does nothing.
 */
package com.lanlatix.frame.locale.language;

public final class LanguageHelper {

    public static void init() {
    }

}
