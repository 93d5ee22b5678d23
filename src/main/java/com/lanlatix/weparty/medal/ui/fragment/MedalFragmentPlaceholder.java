/*
 * Holds only an empty final class, which has no state or behavior and no subclasses.
 */
package com.lanlatix.weparty.medal.ui.fragment;

public final class MedalFragmentPlaceholder {}
