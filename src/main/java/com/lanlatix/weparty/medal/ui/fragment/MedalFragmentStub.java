/*
 * Defines an empty final class; it has no members and cannot be extended.
 */
package com.lanlatix.weparty.medal.ui.fragment;

public final class MedalFragmentStub {}
