/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanlatix.weparty.domino.data;

public final class DominoDataStub {}
