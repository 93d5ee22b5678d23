/*
 * Declares an empty, final class with no fields, methods or behaviour.
 */
package com.lanlatix.weparty.moment.usermoment.detail;

public final class UserMomentDetailPlaceholder {}
