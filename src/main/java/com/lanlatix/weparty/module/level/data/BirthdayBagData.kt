/*
 * Parcelable message record whose fields Gson fills by the serialized names; isBirthdayBagMessage
 * separates birthday-bag messages from other types by messageType.
 */
package com.lanlatix.weparty.module.level.data

import android.os.Parcelable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BirthdayBagData(
    @SerializedName("messageId") @Must val messageId: Long,
    @SerializedName("messageType") val messageType: Int,
    @SerializedName("messageBody") val messageBody: String
) : Parcelable {
    companion object {

        /**生日红包 TYPE**/
        const val BIRTHDAY_BAG_MESSAGE_TYPE = 12
    }

    /**
     * Returns true only when messageType equals BIRTHDAY_BAG_MESSAGE_TYPE, which is 12; any other
     * type gives false.
     */
    fun isBirthdayBagMessage(): Boolean {
        return messageType == BIRTHDAY_BAG_MESSAGE_TYPE
    }

}
