/*
 * Declares an empty, final class with no fields, methods or behaviour.
 */
package com.lanlatix.weparty.nameplate;

public final class NameplatePlaceholder {}
