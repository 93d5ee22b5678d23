/*
 * Static helper returning a new StringJoiner with the given delimiter, prefix and suffix.
 */
package app.text;

import java.util.StringJoiner;

public final class StringJoinerFactory {
    public static StringJoiner createJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }
}
