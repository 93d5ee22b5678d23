/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.lanlatix.weparty.share.data;

public final class ShareDataStub {

}
