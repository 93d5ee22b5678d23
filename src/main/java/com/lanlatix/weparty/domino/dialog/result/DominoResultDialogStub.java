/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanlatix.weparty.domino.dialog.result;

public final class DominoResultDialogStub {}
