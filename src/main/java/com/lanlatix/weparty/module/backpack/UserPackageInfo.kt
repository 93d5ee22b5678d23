/*
 * A backpack item record that Gson builds from JSON using the SerializedName keys, and that can
 * also travel through an Android Parcel. writeToParcel writes every field in a fixed order, and
 * the nested DecorView creator reads them back in that same order, so the two must be changed
 * together. Nullable Int fields and the nullable GoodsExtraConfig are each preceded by an Int
 * marker: 0 for null, 1 for present. Nullable strings use Parcel's own null handling. The
 * companion object exposes the creator as the static CREATOR field.
 */
package com.lanlatix.weparty.module.backpack

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class UserPackageInfo(
    // 物品唯一标识
    @SerializedName("id")
    val id: Long,
    // 数据类型
    @SerializedName("type")
    val type: Int,
    // 物品id
    @SerializedName("linkId")
    val linkId: Int,
    // 价值
    @SerializedName("value")
    val value: Long,
    // 物品个数
    @SerializedName("num")
    val num: Int,
    // 图片
    @SerializedName("img")
    val img: String,
    // 物品类型
    @SerializedName("goodsType")
    @GsonNullable
    val goodsType: Int?,
    // 亲密度类型
    @SerializedName("intimacyType")
    val intimacyType: Int = 0,
    //扩展字段
    @SerializedName("extraConfigInfo")
    val extraConfigInfo: String?,
    //资源特效
    @SerializedName("resourceEffect")
    val resourceEffect: String?,
    //物品扩展配置
    @SerializedName("extraConfig")
    val extraConfig: GoodsExtraConfig?,
    //动态图资源地址
    @SerializedName("dynamicResourceUrl")
    val dynamicResourceUrl: String,
    //新版动态图资源地址，扩展字段
    @SerializedName("newDynamicResourceUrl")
    @GsonNullable
    val newDynamicResourceUrl: String? = null,
    @SerializedName("newAnimType")
    val newAnimType: Int = 0,
    @SerializedName("ringDesc")
    @GsonNullable
    val ringDesc: String? = null,
    //资源缩放比
    @SerializedName("scaleRatio")
    @GsonNullable
    val scaleRatio: Float,
    //房间氛围活动类型
    @SerializedName("activityType")
    @GsonNullable
    val activityType: Int? = null,
    //房间氛围活动难度
    @SerializedName("activityLevel")
    @GsonNullable
    val activityLevel: Int? = null,
    //物品名称
    @SerializedName("goodsName")
    val goodsName: String = "",
    //物品描述
    @SerializedName("goodsDesc")
    val goodsDesc: String = "",
    //自定义ID 档位
    @SerializedName("level")
    val level: Int = 0,
    // 动态图资源预览地址
    @SerializedName("dynamicPreviewUrl")
    val dynamicPreviewUrl: String = "",
): Parcelable {
    // Compares the raw type code with the code of PackageItemType.CUSTOM_ID, so it is true only
    // for custom ID items.
    fun isCustomId() = type == PackageItemType.CUSTOM_ID.type


    // The write order must match the order of the named arguments in createFromParcel field by
    // field. One step out of place shifts every later read onto the wrong value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(type)
        out.writeInt(linkId)
        out.writeLong(value)
        out.writeInt(num)
        out.writeString(img)
        // A null goodsType writes a single 0. A goodsType of 5 writes 1 and then 5, which is two
        // Ints the reader must consume.
        if (goodsType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goodsType)
        }
        out.writeInt(intimacyType)
        out.writeString(extraConfigInfo)
        out.writeString(resourceEffect)
        if (extraConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the 1 marker, the config writes its own fields inline, and
            // GoodsExtraConfig.CREATOR reads them back at the same point.
            extraConfig.writeToParcel(out, flags)
        }
        out.writeString(dynamicResourceUrl)
        out.writeString(newDynamicResourceUrl)
        out.writeInt(newAnimType)
        out.writeString(ringDesc)
        // scaleRatio is a non-null Float, so it is written without a marker.
        out.writeFloat(scaleRatio)
        // activityType and activityLevel each get their own marker, so both may be null
        // independently.
        if (activityType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activityType)
        }
        if (activityLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activityLevel)
        }
        out.writeString(goodsName)
        out.writeString(goodsDesc)
        out.writeInt(level)
        out.writeString(dynamicPreviewUrl)
    }

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents() = 0

    class DecorView : Parcelable.Creator<UserPackageInfo> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this argument list is
         * the read order. The !! reads belong to non-null String fields that writeToParcel always
         * fills.
         */
        override fun createFromParcel(parcel: Parcel): UserPackageInfo {
            return UserPackageInfo(
                id = parcel.readLong(),
                type = parcel.readInt(),
                linkId = parcel.readInt(),
                value = parcel.readLong(),
                num = parcel.readInt(),
                img = parcel.readString()!!,
                goodsType = when {
                    // The marker is read first, and a second Int is read only when the marker is
                    // non-zero, matching the one-or-two-Int write.
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                intimacyType = parcel.readInt(),
                extraConfigInfo = parcel.readString(),
                resourceEffect = parcel.readString(),
                extraConfig = when {
                    parcel.readInt() == 0 -> null
                    else -> GoodsExtraConfig.CREATOR.createFromParcel(parcel)
                },
                dynamicResourceUrl = parcel.readString()!!,
                newDynamicResourceUrl = parcel.readString(),
                newAnimType = parcel.readInt(),
                ringDesc = parcel.readString(),
                scaleRatio = parcel.readFloat(),
                activityType = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                activityLevel = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                goodsName = parcel.readString()!!,
                goodsDesc = parcel.readString()!!,
                level = parcel.readInt(),
                dynamicPreviewUrl = parcel.readString()!!,
            )
        }

        /**
         * Used when Parcel reads arrays of this type; it returns an array of the requested size
         * filled with nulls.
         */
        override fun newArray(size: Int): Array<UserPackageInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field on UserPackageInfo rather than a companion
         * getter, which is what Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserPackageInfo> = DecorView()
    }

}
