/*
 * Describes one store good that can be sent between Android components through a Parcel. The
 * Parcel constructor and writeToParcel must handle the fields in the same order. Each nullable
 * Int, and the extra config, is preceded by a 0/1 flag; strings rely on Parcel's own null
 * handling. CREATOR rebuilds instances by calling the Parcel constructor.
 */
package com.lanlatix.weparty.module.store.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig

data class GoodInfo constructor(
    val type: Int? = null, //类型
    val goodsType: Int?, //物品类型
    val url: String, //图片名
    val name: String? = null,
    val desc: String? = null,
    val goldCoins: Int? = null, //价格
    val level: Int, //等级
    val num: Int = 1, // 数量
    val validPeriod: Long = 0, //有效期
    val dynamicResourceUrl: String? = null, //动态url
    val bgColor: String? = null, //背景色
    val newAnimType: Int? = null, //动画类型
    val extraConfig: GoodsExtraConfig? = null, //额外的配置
    val resourceEffect: String? = null, //资源特效
) : Parcelable {
    // 可空字段前先读一个标记位，0 表示 null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) GoodsExtraConfig.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
    )

    /**
     * The write order must mirror the Parcel constructor exactly, or every later field is read
     * shifted. A new field needs its write and its read at the same position. Example: type=null
     * writes only 0, and type=3 writes 1 then 3.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(type)
        }
        if (goodsType == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(goodsType)
        }
        // url is written without a flag because the reader asserts it non-null with !!.
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(desc)
        if (goldCoins == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(goldCoins)
        }
        parcel.writeInt(level)
        parcel.writeInt(num)
        // validPeriod is a Long, so it needs writeLong here and readLong in the constructor.
        parcel.writeLong(validPeriod)
        parcel.writeString(dynamicResourceUrl)
        parcel.writeString(bgColor)
        if (newAnimType == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(newAnimType)
        }
        // The config's fields are written inline after the flag, so GoodsExtraConfig's own write
        // and read must also stay in step.
        if (extraConfig == null) parcel.writeInt(0) else {
            parcel.writeInt(1); extraConfig.writeToParcel(parcel, flags)
        }
        parcel.writeString(resourceEffect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodInfo> {
        override fun createFromParcel(parcel: Parcel): GoodInfo {
            return GoodInfo(parcel)
        }


        override fun newArray(size: Int): Array<GoodInfo?> {
            return arrayOfNulls(size)
        }
    }


}
