package com.lanlatix.weparty.eldevia.datasource.local

import com.lanlatix.weparty.eldevia.manager.getEldeViaManager
import android.content.Context
import com.lanlatix.frame.util.AppUtil

/** The mic-grab game's local state: whether the user agreed to the singer terms. */
class EldeViaLocalService {
    private val store by lazy { AppUtil.getAppContext().getSharedPreferences("eldevia", Context.MODE_PRIVATE) }

    fun isChecked(): Boolean = store.getBoolean(KEY_AGREED, false)

    fun setChecked(checked: Boolean) {
        store.edit().putBoolean(KEY_AGREED, checked).apply()
    }

    companion object {
        private const val KEY_AGREED = "key_singer_terms_agreed"

        @JvmStatic
        val instance by lazy { EldeViaLocalService() }

        /** Drops the game info of the seat [wheatIndex] that its user left. */
        @JvmStatic
        fun removeMicSeat(wheatIndex: Int) {
            getEldeViaManager().notifyMicLeft(wheatIndex.toString(), null)
        }
    }
}
