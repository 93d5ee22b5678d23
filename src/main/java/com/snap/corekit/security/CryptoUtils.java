/*
 * Declares an empty final class with no fields or methods.
 */
package com.snap.corekit.security;

public final class CryptoUtils {}
