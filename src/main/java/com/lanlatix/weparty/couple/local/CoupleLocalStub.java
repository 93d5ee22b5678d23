/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanlatix.weparty.couple.local;

public final class CoupleLocalStub {}
