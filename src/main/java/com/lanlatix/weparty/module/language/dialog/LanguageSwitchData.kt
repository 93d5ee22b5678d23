/*
 * Holds one switch row's state: its DecorType, title, optional subscription name, on/off flag and
 * first/last-in-list flags. Equality and hashing are written by hand over all six properties, so
 * two rows match only when every field matches. Because most fields are var, changing one after
 * the object is stored in a hash set or map changes its hash.
 */
package com.lanlatix.weparty.module.language.dialog

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * 开关类型
 */
class LanguageSwitchData(
    var type: DecorType,        //开关类型,对应DecorType
    val title: String,          //显示的title
    var subscribe: String? = null,  //订阅开关的名字
    var opened: Boolean = false,    //开关打开状态
    var firstInList: Boolean = false,
    var lastInList: Boolean = false
) : LanguageSwitchBase() {
    /**
     * Compares the same six properties in declaration order and stops at the first mismatch;
     * subscribe uses nullable equality, so two null names count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageSwitchData) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (subscribe != other.subscribe) return false
        if (opened != other.opened) return false
        if (firstInList != other.firstInList) return false
        if (lastInList != other.lastInList) return false
        return true
    }

    /**
     * Folds each field in with multiplier 31; a null subscribe adds 0 and each Boolean adds 1 when
     * true, keeping the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subscribe?.hashCode() ?: 0)
        result = 31 * result + (if (opened) 1 else 0)
        result = 31 * result + (if (firstInList) 1 else 0)
        result = 31 * result + (if (lastInList) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LanguageSwitchData(type=$type, title=$title, subscribe=$subscribe, opened=$opened, firstInList=$firstInList, lastInList=$lastInList)"
    }

}
