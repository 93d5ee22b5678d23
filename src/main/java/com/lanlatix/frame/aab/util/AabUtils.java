/*
 * Empty final class with no members; it declares nothing to call.
 */
package com.lanlatix.frame.aab.util;

public final class AabUtils {
}
