/*
 * Declares an empty final class with no fields, methods or subclasses.
 */
package com.lanlatix.weparty.imageselect.view;

public final class ImageSelectStub {
}
