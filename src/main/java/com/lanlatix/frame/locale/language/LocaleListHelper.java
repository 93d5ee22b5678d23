/*
 * Wraps an array of Locale objects into an Android LocaleList in a single static call.
 */
package com.lanlatix.frame.locale.language;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHelper {
    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
