/*
 * Maps each spanType string to an enum constant and a class to decode. Lookup ignores case, so
 * "AT_USER" matches "at_user", and a string with no match gives null.
 */
package com.lanlatix.weparty.commonui.text.span

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(DataBindingSpanTypeParser::class)
internal enum class DataBindingSpanType(val type: String, val clazz: Class<*>) {
    AT_USER("at_user", AtUserDataBindingSpan::class.java),
    COLOR_STRING("color_string", AtUserDataBindingSpan::class.java),
    IMAGE("image", AtUserDataBindingSpan::class.java);


    companion object {
        fun getClazzForType(type: String): Class<*>? = findByType(type)?.clazz

        fun findByType(type: String): DataBindingSpanType? {
            return DataBindingSpanType.values().find { it.type.equals(type, ignoreCase = true) }
        }
    }
}
