/*
 * Keeps love-house state in the love_house preferences: a proposal-animation flag, a comma-joined
 * list of uids that were sent a gift tip, and a JSON map counting proposal dialog shows per day
 * and uid. recordProposeDialogShow raises the count that canShowProposeDialog checks against a
 * limit of three.
 */
package com.lanlatix.weparty.couple.local

import android.content.Context
import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import preference.PreferenceStore

object LoveHouseLocaleService : PreferenceStore({
    AppUtil.instance.getApp().getSharedPreferences("love_house", Context.MODE_PRIVATE)
}, {
    ProfileModule.getCurrentUid().toString()
}) {

    // The HashMap token is used when reading the map to change it; the read-only Map token is used
    // for checks.
    class ProposalTimesTypeToken : TypeToken<HashMap<String,Int>>()
    class ProposalTimesMapTypeToken : TypeToken<Map<String,Int>>()

    // 爱情小屋内求婚动画标志位
    var playProposalAniFlag by Preference("key_love_house_play_proposal_ani_flag", true)
    //保存赠送过 爱情礼物的用户
    var sendGiftTipUsers by Preference("key_love_house_send_gift_tip","")

    fun addSendGiftTipUser(uid: Long){
        Log.e("GIFTED_USER", "saveSendGiftTipUsers: $sendGiftTipUsers")
        /**
         * Appends without checking for duplicates. Starting empty, two calls give ",5,7"; the
         * empty first item never matches a uid.
         */
        sendGiftTipUsers += ",${uid}"
        Log.e("GIFTED_USER", "saveSendGiftTipUsers: $sendGiftTipUsers")
    }
    fun hasSendGiftTipUser(uid: Long): Boolean{
        // Matches whole items, so uid 5 does not match 55.
        return sendGiftTipUsers.split(",").contains("$uid")
    }

    /**
     * 保存求婚弹窗按日期和用户的显示次数
     */
    var proposedDialogShowTimes by Preference("key_propose_dialog_show_times","")

    fun recordProposeDialogShow(uid: Long){
        // 弹窗日期_uid
        val key = "${LocalDate.now()}_$uid"
        // A parse error, or an empty value that Gson reads as null, starts a fresh map, so
        // unreadable data resets the counts.
        val timesMap: MutableMap<String, Int> = try{
            gson.fromJson<HashMap<String,Int>>(proposedDialogShowTimes, ProposalTimesTypeToken().type)
        }catch (e:Exception){
            Log.e("tag_gson", "froJsonErrorNull, e:${e}" )
            null
        } ?: LinkedHashMap()
        val oldTimes = timesMap[key]
        if(oldTimes == null || oldTimes == 0){
            timesMap[key] = 1
        }else{
            timesMap[key] = oldTimes + 1
        }
        // Rewrites the whole map, keeping entries from earlier days.
        timesMap.toJson()?.let { proposedDialogShowTimes = it }
    }

    fun canShowProposeDialog(uid: Long): Boolean{
        val key = "${LocalDate.now()}_$uid"
        var timesMap: Map<String,Int>? = null
        try{
            timesMap = gson.fromJson<Map<String,Int>>(proposedDialogShowTimes, ProposalTimesMapTypeToken().type)
        }catch (e:Exception){
            Log.e("tag_gson", "froJsonErrorNull, e:${e}" )
        }
        // A missing map or key counts as zero shows; after three recordProposeDialogShow calls on
        // the same day this returns false.
        val oldTimes = timesMap?.get(key)
        Log.e("canShowThisProposeDialog", "canShowThisProposeDialog: $oldTimes" )
        // 同一天对同一用户最多显示3次
        return oldTimes == null || oldTimes < 3
    }
}
