/*
 * Contract for a keyed store of extra values with typed reads.
 */
package app.webview

interface ExtrasHolder {

    fun <E> getExtraValue(key: String): E?

    val extras: Map<String, Any?>

    fun putExtras(extras: Map<String, Any>)

    fun <E> putExtra(key: String, value: E?)
}
