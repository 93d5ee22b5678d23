/*
 * Base for rich-text spans that can be serialized, where spanType picks the subclass when JSON is
 * read. start and end keep the position. toSpannable renders toPlainText and styles its full
 * length through applyTo.
 */
package com.lanlatix.weparty.commonui.text.span

import android.text.SpannableString
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * 富文本序列化反序列化时，根据spanType映射到子类型，映射关系见[DataBindingSpanType]
 */
@JsonAdapter(DataBindingSpanParser::class)
internal sealed class DataBindingSpan(
    @SerializedName("spanType") val type: DataBindingSpanType,
) : SpannableContent {
    @SerializedName("start")
    var start: Int = 0

    @SerializedName("end")
    var end: Int = 0

    open fun toSpannable(): SpannableString {
        val ret = SpannableString(toPlainText())
        applyTo(ret, 0, ret.length)
        return ret
    }
}
