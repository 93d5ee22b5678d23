/*
 * Declares an empty final class that cannot be extended and holds nothing.
 */
package com.lanlatix.weparty.oblanex.data;

public final class OblanexDataStub {
}
