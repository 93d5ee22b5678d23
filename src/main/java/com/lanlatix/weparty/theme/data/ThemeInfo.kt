/*
 * Describes one theme as the server sends it, using Gson field names, and answers questions about
 * it by comparing its numeric codes with ThemeType, ThemeStatus and ThemeApprovalStatus values. As
 * a Parcelable it writes fields in declaration order and CREATOR reads them back in that order. As
 * a DiffItem its content check compares only some of its fields.
 */
package com.lanlatix.weparty.theme.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 主题业务信息
 */
data class ThemeInfo(
    @SerializedName("themeId") val id: Long = 0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("themeImg") val themeImage: String,
    @SerializedName("remainingTime") val remainTime: Int,
    @SerializedName("uid") val uid: Long,
    @SerializedName("approvalStatus") val approvalStatus: Int,
    @SerializedName("userLevelMin") val userLevelMin: Int,
    @SerializedName("previewUrl") val previewUrl: String,
    @SerializedName("extraConfigInfo") @GsonNullable val extraConfigInfo: String? = null,
    @SerializedName("dynamicPreviewUrl") @GsonNullable val dynamicPreviewUrl: String? = null,
) : Parcelable, DiffItem {
    override fun describeContents(): Int = 0

    fun isCustom(): Boolean = type == ThemeType.CUSTOM.type

    fun isDecoration(): Boolean = type == ThemeType.DECORATION.type

    /**
     * 判断是不是默认主题
     */
    fun isDefault(): Boolean = id == 0L

    /**
     * 判断主题是否在用
     */
    fun isInUse(): Boolean = status == ThemeStatus.IN_USE.status

    /**
     * 判断主题是否不可用
     */
    fun isLocked() = status == ThemeStatus.UNABLE.status

    /**
     * True for either of the two approval codes; any other approvalStatus, including values the
     * enum does not name, gives false.
     */
    fun isUnderReviewOrAuditNotPassed() = approvalStatus == ThemeApprovalStatus.UNDER_REVIEW.status || approvalStatus == ThemeApprovalStatus.AUDIT_NOT_PASSED.status

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeInt(status)
            writeInt(type)
            writeString(themeImage)
            writeInt(remainTime)
            writeLong(uid)
            writeInt(approvalStatus)
            writeInt(userLevelMin)
            writeString(previewUrl)
            writeString(extraConfigInfo)
            writeString(dynamicPreviewUrl)
        }
    }

    /**
     * Compares only id, status, type, themeImage, remainTime and uid, so a change to
     * approvalStatus, userLevelMin, previewUrl or the two optional strings counts as the same
     * content. The cast throws if a different DiffItem type is passed.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val info = newItem as ThemeInfo
        return id == info.id && status == info.status && type == info.type && themeImage == info.themeImage && remainTime == info.remainTime && uid == info.uid
    }

    companion object CREATOR : Parcelable.Creator<ThemeInfo> {
        override fun createFromParcel(parcel: Parcel): ThemeInfo {
            // Reads in exactly the order writeToParcel wrote. themeImage and previewUrl are
            // non-null fields, so the !! holds for parcels this class wrote, while the last two
            // strings may come back null.
            return ThemeInfo(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ThemeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
