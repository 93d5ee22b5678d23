/*
 * Declares an empty, final class with no fields, methods or behaviour.
 */
package com.lanlatix.weparty.moment.usermoment;

public final class UserMomentPlaceholder {}
