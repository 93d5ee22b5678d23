/*
 * Declares an empty final class with no fields or methods, so it cannot be subclassed.
 */
package com.lanlatix.weparty.medal.ui.fragment;

public final class MedalFragmentMarker {}
