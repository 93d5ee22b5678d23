package com.lanlatix.frame.dot

/** What a red dot shows; [isShow] false hides it. */
sealed class DotEntity(open var isShow: Boolean)

/** A plain dot. */
data class DotState(override var isShow: Boolean) : DotEntity(isShow)

/** A dot with a number. */
data class DotCount(val count: Int, override var isShow: Boolean = true) : DotEntity(isShow)

/** A dot with a short text. */
data class DotText(val text: String, override var isShow: Boolean = true) : DotEntity(isShow)

internal object DotLog {
    private const val TAG = "tag_dot"
    fun v(message: String) = android.util.Log.v(TAG, message)
    fun d(message: String) = android.util.Log.d(TAG, message)
}

/** A list row's count dot: the number, shown only while it is above 0. */
fun DotData(count: Int): DotCount = DotCount(count, count > 0)
