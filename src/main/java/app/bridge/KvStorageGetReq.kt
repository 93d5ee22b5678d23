/*
 * Request body for KVStorageGet, read from the JSON keys key and defaultValue.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

data class KvStorageGetReq(
    @SerializedName("key")
    val key: String,
    @SerializedName("defaultValue")
    val defaultValue: String? = null,
)
