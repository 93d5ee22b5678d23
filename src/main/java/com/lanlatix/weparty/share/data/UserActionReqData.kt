/*
 * Gson request body carrying an action type. The companion hands out two shared instances: type 2
 * for Facebook sharing and type 3 for WhatsApp sharing.
 */
package com.lanlatix.weparty.share.data

import com.google.gson.annotations.SerializedName

data class UserActionReqData(
    @SerializedName("actionType")
    val actionType: Long
) {
    companion object {
        private val ACTION_2 = UserActionReqData(2)
        private val ACTION_3 = UserActionReqData(3)

        fun getFacebookShareAction() = ACTION_2
        fun getWhatsAppShareAction() = ACTION_3
    }
}
