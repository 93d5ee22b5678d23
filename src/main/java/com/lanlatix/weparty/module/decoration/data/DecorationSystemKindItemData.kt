/*
 * Holds one decoration item that Gson fills from JSON through its SerializedName keys, plus the
 * mutable itemGroup and isSelected fields, which have no key annotation. toGoodsInfo turns the
 * item into a store GoodInfo and chooses fields by goods type. For themes and information cards it
 * decodes the extraConfigInfo JSON through parseExtraConfigInfo. The item also moves between
 * Android components as a Parcelable, so writeToParcel and the Parcel constructor must list the
 * fields in the same order, and each nullable list is preceded by a presence flag.
 */
package com.lanlatix.weparty.module.decoration.data

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.medal.data.BasicUserInfo
import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig
import com.lanlatix.weparty.module.store.data.GoodInfo
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class DecorationSystemKindItemData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("dynamicUrl")
    val dynamicUrl: String ="",
    @SerializedName("status")
    val status: Int = 0,
    @GsonNullable
    @SerializedName("ownerUids")
    val ownerUids: List<Long>? = null,
    @SerializedName("ownerCount")
    val ownerCount: Int = 0,
    @GsonNullable
    @SerializedName("ownerUserInfoList")
    val ownerUserInfoList: List<BasicUserInfo>? = null,
    @SerializedName("createTime")
    val createTime: Long = 0,
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("extraConfigInfo")
    val extraConfigInfo: String = "",
    @SerializedName("goodsType")
    var goodsType: Int = 0,
    @SerializedName("sort")
    val sort: Int = 0,
    var itemGroup: Int = 0,
    var isSelected: Boolean = false,
) : BaseDecorationItemData(), Parcelable {

    /**
     * True only for entry effects, themes and information cards, which are the same three types
     * that toGoodsInfo gives a dynamic resource URL and an animation type.
     */
    val needPreview
        get() = StoreGoodType.fromType(goodsType) == StoreGoodType.ENTRY_EFFECTS || StoreGoodType.fromType(goodsType) == StoreGoodType.THEME || StoreGoodType.fromType(goodsType) == StoreGoodType.INFORMATION_CARD
    /**
     * Any nonzero status counts as lit, so status 2 gives true, and only 0 is unlit.
     */
    val isLight get() = status != 0

    /**
     * 获取扩展信息
     */
    fun parseExtraConfigInfo(): GoodsExtraConfig? {
        // Returns null instead of throwing when extraConfigInfo cannot be parsed into
        // GoodsExtraConfig, and the error is only logged, so callers must handle a missing config.
        return try {
            getGson().fromJson<GoodsExtraConfig>(extraConfigInfo, object : TypeToken<GoodsExtraConfig>() {}.type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, so a change on either side
     * must be mirrored on the other or every later field is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let {
            // A 0 flag restores null, which stays distinct from an empty list, since an empty list
            // was written as flag 1 followed by size 0.
            if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<Long>(size).apply {
                    repeat(size) {
                        add(parcel.readLong())
                    }
                }
            }
        },
        parcel.readInt(),
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<BasicUserInfo>(size).apply {
                    repeat(size) {
                        // Each user is rebuilt by BasicUserInfo's own creator, so its read and
                        // write layouts must agree or the fields that follow in this parcel shift.
                        add(BasicUserInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    fun toGoodsInfo(): GoodInfo {
        return when (StoreGoodType.fromType(goodsType)) {
            // Themes and information cards also carry the parsed extra config, which is null when
            // parsing fails.
            StoreGoodType.THEME,StoreGoodType.INFORMATION_CARD-> {
                GoodInfo(
                    goodsType = goodsType, url = url, name = name, desc = desc,
                    level = level,
                    dynamicResourceUrl = dynamicUrl,
                    newAnimType = EffectAnimType.getTypeFromUrl(dynamicUrl),
                    extraConfig = parseExtraConfigInfo()
                )
            }
            // Entry effects get the same URL and animation data as themes but no extra config.
            StoreGoodType.ENTRY_EFFECTS -> {
                GoodInfo(
                    goodsType = goodsType, url = url, name = name, desc = desc,
                    level = level,
                    dynamicResourceUrl = dynamicUrl,
                    newAnimType = EffectAnimType.getTypeFromUrl(dynamicUrl)
                )
            }
            else -> {
                // Other types get no animation data, and their single url prefers dynamicUrl. For
                // example, url "a" with dynamicUrl "b" yields "b", while an empty dynamicUrl falls
                // back to "a".
                GoodInfo(
                    goodsType = goodsType, name = name, desc = desc,
                    url = if (dynamicUrl.isEmpty()) url else dynamicUrl,
                    level = level,
                )
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(url)
        dest.writeString(dynamicUrl)
        dest.writeInt(status)
        // A leading flag marks whether the list is present
        if (ownerUids == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many longs to read and can
            // size its list up front.
            dest.writeInt(ownerUids.size)
            ownerUids.forEach { item ->
                dest.writeLong(item)
            }
        }
        dest.writeInt(ownerCount)
        if (ownerUserInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ownerUserInfoList.size)
            ownerUserInfoList.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeLong(createTime)
        dest.writeInt(level)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(extraConfigInfo)
        dest.writeInt(goodsType)
        dest.writeInt(sort)
        dest.writeInt(itemGroup)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when rebuilding this class.
     */
    companion object CREATOR : Parcelable.Creator<DecorationSystemKindItemData> {
        override fun createFromParcel(parcel: Parcel): DecorationSystemKindItemData {
            return DecorationSystemKindItemData(parcel)
        }

        override fun newArray(size: Int): Array<DecorationSystemKindItemData?> {
            return arrayOfNulls(size)
        }
    }
}
