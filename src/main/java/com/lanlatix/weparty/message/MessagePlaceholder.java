/*
 * Contains one empty final class with no fields, methods or possible subclasses.
 */
package com.lanlatix.weparty.message;

public final class MessagePlaceholder {}
