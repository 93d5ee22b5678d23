/*
 * Replaces a builder range with str, appends c, and returns the changed builder's text.
 */
package com.snap.corekit.internal;

public abstract class StringReplacer {
    public static String replaceRangeAndAppend(StringBuilder stringBuilder, int i, int i2, String str, char c) {
        return stringBuilder.replace(i, i2, str).append(c).toString();
    }
}
