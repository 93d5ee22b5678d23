/*
 * Handles KVStorageSet by writing the request's value under its key into WebLocalService's shared
 * preferences.
 */
package app.bridge

import com.lanlatix.weparty.webview.datasource.local.WebLocalService
import jsbridge.JsCallback

class KvStorageSetHandler : BridgeHandler<KvStorageSetReq, String> {

    override fun getAction(): String = "KVStorageSet"

    override fun handle(req: KvStorageSetReq, callback: JsCallback<String>?) {
        val key = req.key
        // A null value is stored as an empty string, so the key is kept, not removed.
        val value = req.value ?: ""
        WebLocalService.sharedPrefs()
            .edit()
            .putString(key, value)
            .apply()
    }
}
