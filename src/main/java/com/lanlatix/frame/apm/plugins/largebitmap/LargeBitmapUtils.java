/*
 * Empty final class with no members; it declares nothing to call.
 */
package com.lanlatix.frame.apm.plugins.largebitmap;

public final class LargeBitmapUtils {
}
