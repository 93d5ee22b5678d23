/*
 * Describes an avatar frame decoration that is read from JSON through Gson field names and passed
 * between Android components as a Parcelable. Both getters use newDynamicResourceUrl when it is
 * non-empty and fall back to url otherwise. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: url, scaleRatio, a presence flag with the optional extraConfig,
 * newDynamicResourceUrl, then newAnimType.
 */
package com.lanlatix.weparty.module.profile.decorate.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.effect.EffectAnimType
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class AvatarFrame(
    @Must
    @SerializedName(value = "url")
    val url: String,
    @Must
    @SerializedName(value = "scaleRatio")
    val scaleRatio: Float,
    @GsonNullable
    @SerializedName(value = "extraConfig")
    val extraConfig: GoodsExtraConfig?,
    @GsonNullable
    @SerializedName(value = "newDynamicResourceUrl")
    val newDynamicResourceUrl: String?,
    @SerializedName(value = "newAnimType")
    val newAnimType: Int
) : Parcelable {

    /**
     * 动画类型
     */
    fun getAnimType() = if (!newDynamicResourceUrl.isNullOrEmpty()) {
        newAnimType
    } else {
        // With no new resource, the type is worked out from the plain url, so newAnimType is
        // ignored even when it is set.
        EffectAnimType.getTypeFromUrl(url)
    }

    /**
     * 动态效果资源地址
     */
    fun getDynamicResourceUrl() = if (!newDynamicResourceUrl.isNullOrEmpty()) {
        newDynamicResourceUrl
    } else {
        url
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeFloat(scaleRatio)
        // Writes 1 before extraConfig, or a lone 0 when it is null, so the reader knows whether
        // extraConfig data follows.
        if (extraConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extraConfig.writeToParcel(out, flags)
        }
        out.writeString(newDynamicResourceUrl)
        out.writeInt(newAnimType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarFrame> = object : Parcelable.Creator<AvatarFrame> {

            override fun newArray(size: Int): Array<AvatarFrame?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): AvatarFrame = AvatarFrame(
                url = parcel.readString()!!,
                scaleRatio = parcel.readFloat(),
                extraConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    GoodsExtraConfig.CREATOR.createFromParcel(parcel)
                },
                newDynamicResourceUrl = parcel.readString(),
                newAnimType = parcel.readInt(),
            )
        }
    }
}
