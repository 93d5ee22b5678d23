/*
 * Wraps creation of an Android KeyGenParameterSpec.Builder from a keystore alias and purpose
 * flags.
 */
package com.snap.corekit.security;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecFactory {
  public static KeyGenParameterSpec.Builder newBuilder(
      String keyStoreAlias, int purposes) {
    return new KeyGenParameterSpec.Builder(keyStoreAlias, purposes);
  }
}
