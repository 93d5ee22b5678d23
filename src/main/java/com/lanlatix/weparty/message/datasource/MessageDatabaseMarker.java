/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.lanlatix.weparty.message.datasource;

public final class MessageDatabaseMarker {
}
