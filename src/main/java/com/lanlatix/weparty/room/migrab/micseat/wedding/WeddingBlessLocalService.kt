/*
 * Records, as a JSON list of uids stored in the "pref_wedding_bless" shared preferences, which
 * users' wedding blessings have already been played. The second lambda passed to the store returns
 * the current account uid as a string. addBlessedUid appends to the list and containsBlessedUid
 * checks it. Both parse the same stored string.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import android.content.Context
import android.util.Log

import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import com.google.gson.reflect.TypeToken

import preference.PreferenceStore

object WeddingBlessLocalService : PreferenceStore(
    {
        AppUtil.getContext().getSharedPreferences("pref_wedding_bless", Context.MODE_PRIVATE)
    },
    {
        AccountModule.getUid().toString()
    }
){

    // 已经播放过的祝福
    val showedBlessPref = PreferenceDelegate("key_showed_wedding_bless", "")
    // Holds the raw JSON array of Long uids, not a Boolean flag.
    var isShowWeddingBless: String by showedBlessPref

    class UidListToken : TypeToken<List<Long>>()

    // Parses the stored list, appends uid, and writes the whole list back. Duplicates are not
    // checked, so adding the same uid twice stores it twice.
    fun addBlessedUid(uid: Long) {
        val token = UidListToken().type
        val set = try {
            getGson().fromJson<List<Long>>(isShowWeddingBless, token)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        /**
         * If parsing fails, the result is null, so the list is rebuilt from just this uid.
         */
        val newSet = set?.toMutableList() ?: mutableListOf()
        newSet.add(uid)
        isShowWeddingBless = getGson().toJson(newSet)
    }

    class BlessUidListToken : TypeToken<List<Long>>()

    fun containsBlessedUid(uid: Long): Boolean {
        val token = BlessUidListToken().type
        val set = try {
            getGson().fromJson<List<Long>>(isShowWeddingBless, token)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        /**
         * A parse failure or a null result counts as not blessed.
         */
        return set != null && set.contains(uid)
    }
}
