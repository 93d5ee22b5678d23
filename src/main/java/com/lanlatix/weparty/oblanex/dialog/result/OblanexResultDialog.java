/*
 * Declares a final class with no fields or methods beyond its default constructor.
 */
package com.lanlatix.weparty.oblanex.dialog.result;

public final class OblanexResultDialog {
}
