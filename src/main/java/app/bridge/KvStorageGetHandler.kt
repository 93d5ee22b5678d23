/*
 * Answers the KVStorageGet action with the string saved under the request key in WebLocalService's
 * shared preferences.
 */
package app.bridge

import com.lanlatix.weparty.webview.datasource.local.WebLocalService
import jsbridge.JsCallback

class KvStorageGetHandler : BridgeHandler<KvStorageGetReq, String> {

    override fun getAction(): String = "KVStorageGet"

    override fun handle(req: KvStorageGetReq, callback: JsCallback<String>?) {
        val key = req.key
        // A missing default becomes an empty string, and that is also sent if the lookup returns
        // null.
        val value = req.defaultValue ?: ""
        val current = WebLocalService.sharedPrefs()
            .getString(key, value)
        callback?.onResult(current ?: value)
    }
}
