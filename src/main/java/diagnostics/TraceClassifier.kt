/*
 * Sorts a call-site string into a numeric category by substring matching, and turns the top of a
 * stack trace into a short chain of method names. buildMethodChain classifies only the first
 * frame, then uses that category number as the count of frames to read. The constants therefore
 * act both as labels and as chain lengths. The chain is built in one reused StringBuilder, which
 * is cleared at each call.
 */
package diagnostics

import android.text.TextUtils

class TraceClassifier {

    companion object {
        // other
        const val OTHER = 4
        // binder
        const val BINDER = 5
        // read
        const val READ = 6
        // crash
        const val CRASH = 7
        // load library
        const val LOAD_LIB = 9
        // open xml
        const val OPEN_XML = 10
        // file sync
        const val FILE_SYNC = 11
        // onGuard
        const val ON_GUARD = 13
    }

    private val builder = StringBuilder(128)

    fun classify(method: String): Int {
        if (!TextUtils.isEmpty(method)) {
            // Checks run in order and the first match wins, so a string that matches several
            // patterns gets the earliest category.
            if (method.contains("nativeLoad") || method.contains("loadLibrary0") || method.contains("Runtime.doLoad")) {
                return LOAD_LIB
            }
            if (method.contains("android.os.BinderProxy.transactNative")) {
                return BINDER
            }
            if (method.contains("Xlog.logWrite2")) {
                return CRASH
            }

            if (method.contains("java.lang.Object.wait")) {
                return ON_GUARD
            }
            // fsync is excluded here so those calls reach the FILE_SYNC check below instead of
            // counting as READ.
            if (method.contains("libcore.io.Posix.") && !method.contains("libcore.io.Posix.fsync")) {
                return READ
            }
            if (method.contains("AssetManager.openXmlBlockAsset")) {
                return OPEN_XML
            }
            if (method.contains("libcore.io.Posix.fsync")) {
                return FILE_SYNC
            }
        }
        // An empty string or one with no matching pattern yields OTHER.
        return OTHER
    }

    /**
     * 将堆栈链转换成方法名连接
     */
    fun buildMethodChain(elems: Array<StackTraceElement?>?): String {
        if (elems == null || elems.isEmpty()) {
            return ""
        }
        elems[0] ?: return ""

        // Example: a top frame java.lang.Object.wait classifies as ON_GUARD (13), so up to 13
        // frames are read; an unmatched frame gives OTHER, so up to 4 frames are read.
        val type = classify(elems[0]!!.className + "." + elems[0]!!.methodName)
        builder.setLength(0)
        for(i in 0 until type) {
            // Stops early when the trace is shorter than the category number.
            if (i >= elems.size) {
                break
            }
            // Null frames are skipped but still use up one of the counted slots.
            elems[i] ?: continue
            // Each name is followed by $, so the result ends with $, for example wait$join$run$.
            builder.append(elems[i]!!.methodName).append("$")
        }
        return builder.toString()
    }
}
