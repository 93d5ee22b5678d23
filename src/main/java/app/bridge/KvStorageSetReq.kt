/*
 * Request body for KVStorageSet; value may be absent and then is null.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

data class KvStorageSetReq(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String? = null,
)
