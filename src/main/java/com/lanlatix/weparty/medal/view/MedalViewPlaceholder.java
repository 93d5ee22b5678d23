/*
 * Declares a memberless final class that carries no data and permits no subclasses.
 */
package com.lanlatix.weparty.medal.view;

public final class MedalViewPlaceholder {}
