/*
 * Declares a final class with no members, so it holds no state.
 */
package com.lanlatix.weparty.ludo.dialog;

public final class LudoDialog {
}
