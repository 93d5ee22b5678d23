/*
 * Static access to two string preferences, stored under fixed keys through KeyValueStore's shared
 * store.
 */
package app.storage;

public class EsPrefs extends KeyValueStore {

    public static String getMerchantId() {
        // A missing merchant id reads as the literal "empty".
        return getString("key_es_merchant_id", "empty");
    }

    public static void setMerchantId(String merchantId) {
        putString("key_es_merchant_id", merchantId);
    }

    public static String getPreloadVersion() {
        // Uses the one-argument getString, so a missing version gets KeyValueStore's default.
        return getString("key_es_preload_version");
    }

    public static void setPreloadVersion(String version) {
        putString("key_es_preload_version", version);
    }

}
