/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.lanlatix.weparty.family.detail.adapter;

/**
 * Final, so it cannot be subclassed; its implicit public constructor allows stateless instances.
 */
public final class FamilyDetailAdapterStub {
}
