/*
 * Models one gift as delivered in JSON, with the wire keys set by `SerializedName`, and adds the
 * per-user fields that local code fills in. Read-only properties sort gifts into kinds such as
 * custom, lucky, VIP, locked or limited-time by comparing `type`, `giftExtraType`, `vipType`,
 * `level` and `lockStatus`. Helper methods work out the free-gift countdown, choose which
 * animation resource to play, and build SVGA dynamic text and images from `dynamicEntities`.
 * Parcel transfer is written by hand, so `writeToParcel` and `GiftInfoCreator.createFromParcel`
 * must handle the same fields in the same order.
 */
package com.lanlatix.weparty.module.gift.data

import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import com.lanlatix.frame.tceffect.TCEffectManager
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectResource
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.module.gift.datasource.local.GiftExportLocalService
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName
import com.opensource.svgaplayer.SVGADynamicEntity
import kotlin.math.max

/**
 * Several properties differ from their JSON keys: `id` is "resourceId", `resourceUrl` is
 * "packageUrl", `giftGroupId` is "levelGroupId", `lockStatus` is "lockStats" and `newResourceUrl`
 * is "newPackageUrl". Renaming a key breaks parsing, but renaming a property does not. The last
 * four parameters have no annotation and are still parceled.
 */
data class GiftInfo(@Must @SerializedName("resourceId") var id: Long = 0L,
                    @Must @SerializedName("price") var price: Int = 0,
                    @Must @SerializedName("type") val type: Int = 0,
                    @GsonNullable @SerializedName("giftExtraType") val giftExtraType: Int? = null,
                    @Must @SerializedName("version") val version: Long = 0L,
                    @Must @SerializedName("name") var name: String = "",
                    @Must @SerializedName("status") val status: Int = 0,
                    @Must @SerializedName("iconUrl") var iconUrl: String = "",
                    @Must @SerializedName("animType") val animType: Int = 0,
                    @Must @SerializedName("level") var level: Int = 0,
                    @Must @SerializedName("sort") val sort: Long = 0L,
                    @SerializedName("packageUrl") var resourceUrl : String = "",
                    // 礼物的角标
                    @SerializedName("cornerMarkUrl") val cornerMarkUrl : String = "",
                    @GsonNullable @SerializedName("multiCornerMarkUrl") val multiCornerMarkUrl : List<String>? = null,
                    @SerializedName("instruction") val instruction: List<GiftInstruction> = mutableListOf(),
                    @SerializedName("vipType") val vipType : Int = 0,
                    @GsonNullable @SerializedName("expireTime") val expireTime: Long = 0,
                    @GsonNullable @SerializedName("updateNum") val updateNum: Long = 0,
                    @GsonNullable @SerializedName("uid") val uid: Long = 0,
                    @GsonNullable @SerializedName("intimacyId") val intimacyId: String? = null,
                    @GsonNullable @SerializedName("dynamicEntities") val dynamicEntities: List<GiftDynamicEntity>? = null,
                    @SerializedName("giftAddTime") val giftAddTime: Long = 0,
                    // 可视化送礼面板
                    @GsonNullable @SerializedName("visibleInGiftPanel") val visibleInGiftPanel: Int? = 1,
                    // 不可见的礼物
                    @SerializedName("invisibleToUser") val invisibleToUser: Int? = null,
                    // 免费礼物数量
                    @SerializedName("freeNum") val freeNum: Long = 0L,
                    // 免费礼物刷新时间
                    @SerializedName("freeRefreshTime") val freeRefreshTime: Long = 0L,
                    @SerializedName("freeReturnGiftId") val freeReturnGiftId: Long = 0L,
                    @SerializedName("flashUrl") var flashUrl: String = "",
                    @SerializedName("showAvatar") var showAvatar: Int = 0,
                    @SerializedName("round") var round: Int = 1,
                    @GsonNullable @SerializedName("rewardType") var rewardType: Int? = null,
                    @SerializedName("isComboGift") val isComboGift: Int = 0,
                    @SerializedName("levelGroupId") val giftGroupId : Int = 0,
                    @SerializedName("curSendNum") var curSendNum : Int = 0,
                    @SerializedName("unLockNum") var unLockNum : Int = 0,
                    @SerializedName("lockStats") var lockStatus: Int = 0,
                    @SerializedName("levelDesc") var levelDesc: String = "",
                    @SerializedName("newAnimType") val newAnimType: Int = 0,
                    @GsonNullable @SerializedName("newPackageUrl") var newResourceUrl: String? = null,
                    var freeGiftReceiveTime: Long = 0L,
                    var flashEffectSavePath: String? = null,
                    // 将过期的时间戳
                    var limitTimeGiftExpireTs: Long = 0L,
                    var limitTimeGiftExpAddMultiple: Long = 0L,
): Parcelable {
    // Any non-empty `intimacyId` makes this true even when `type` is not CUSTOM, because
    // `isCPCustomGift` is checked here too.
    val isCustomGift: Boolean get() = type == GiftType.CUSTOM.type || isCPCustomGift

    // Because this is declared in the body and not the constructor, the data class leaves it out
    // of `equals`, `hashCode`, `copy` and `toString`. `writeToParcel` does not write it either, so
    // a gift rebuilt from a parcel has it set to null.
    @GsonNullable
    var effectSaveResource: EffectSaveResource? = null

    val isCPCustomGift: Boolean get() = !intimacyId.isNullOrEmpty()

    val isFlagGift: Boolean get() = type == GiftType.FLAG.type

    val isMp4Gift: Boolean get() = animType == EffectAnimType.MP4.type

    // `giftAddTime` is treated as epoch milliseconds, and 432000000 = 5 × 24 × 3600 × 1000. For
    // example, a gift added 4 days ago gives 345600000 < 432000000, so it is true. A `giftAddTime`
    // of 0 gives false, and a time in the future gives a negative difference, so it is true.
    val isNewGift: Boolean get() = System.currentTimeMillis() - giftAddTime < 432000000 // 5天内添加的礼物

    val isExclusiveGift: Boolean get() = type == GiftType.EXCLUSIVE.type

    val isBelriLor: Boolean get() = type == GiftType.LUCKY.type // 幸运礼物

    // Only the exact value 1 hides the gift, so null, 0 and 2 all count as visible.
    val isVisibleToUser: Boolean get() = invisibleToUser == null || invisibleToUser != 1

    val isFreeGift: Boolean get() = type == GiftType.FREE.type // 免费礼物

    // Gifts at level 0 or 1 are never locked, whatever `lockStatus` holds. A gift at level 3 with
    // `lockStatus` 0 is locked, and with 1 it is unlocked.
    val isLockedGift: Boolean get() = if (level > 1) lockStatus == 0 else false // 是否为已锁定的礼物,lockStatus为0时礼物为已锁定

    // Any non-null value counts, including 0. Only a missing or null `rewardType` gives false.
    val isTreasureGift : Boolean get() = rewardType != null

    val isUpgradableGift: Boolean get() = type == GiftType.UPGRADEABLE.type

    // Within GOLD_COIN gifts this and `isNormalGift` split on `vipType`: above 0 is VIP and
    // exactly 0 is normal. A negative `vipType` matches neither.
    val isVipGift : Boolean get() = vipType > 0 && type == GiftType.GOLD_COIN.type

    // 新限时gift字段是一个单独的类型
    val isLimitTimeGift: Boolean get() = this.type == GiftType.GOLD_COIN.type && this.giftExtraType == ExtraGiftType.LIMIT_GIFT.type

    // The checks run in order. The shared ready flag from `GiftExportLocalService` wins first,
    // then an exhausted `freeNum`, then elapsed time. Time is worked in seconds, so
    // `freeGiftReceiveTime` and `freeRefreshTime` are read as seconds. The returned Long is the
    // seconds still to wait, and it is 0 in every case except UN_READY.
    fun getFreeGiftStatus(): Pair<FreeGiftStatus, Long> {
        val now = System.currentTimeMillis()
        if (GiftExportLocalService.isFreeGiftReady()) {
            return Pair(FreeGiftStatus.READY, 0L)
        }
        // 已领完
        if (freeNum <= 0) {
            return Pair(FreeGiftStatus.USED_UP, 0L)
        }
        // Take `freeRefreshTime` = 600 with the gift received 200 s ago. Then `passTime` = 200,
        // which is less than 600, so the result is UN_READY with 400 s left. With the default
        // `freeGiftReceiveTime` of 0, `passTime` is the whole epoch in seconds, so the gift reads
        // as READY.
        val passTime = now / 1000 - freeGiftReceiveTime // 已经过去的刷新时间
        if (passTime >= freeRefreshTime) return Pair(FreeGiftStatus.READY, 0L) // 可以领取
        return Pair(FreeGiftStatus.UN_READY, max(freeRefreshTime - passTime, 0L)) // 还要等多久
    }

    fun canCombo(): Boolean {
        return this.isComboGift == 1
    }

    // `visibleInGiftPanel` defaults to 1 when the JSON omits it. An explicit null allowed by
    // `GsonNullable`, or any value other than 1, hides the gift from the panel.
    fun isVisibleInGiftPanel(): Boolean {
        return visibleInGiftPanel != null && visibleInGiftPanel == 1
    }

    // 各gift家族效果对象, 资源路径+资源类型
    fun getGiftEffectInfo(): EffectResource {
        // The new resource is used only when `newResourceUrl` is non-empty and `TCEffectManager`
        // reports a license. Otherwise the legacy pair `resourceUrl`/`animType` is returned. The
        // URL and its anim type are always taken as a matching pair, never mixed.
        val enableNewSvga = newResourceUrl?.isNotEmpty() == true && TCEffectManager.isLicensed()
        return if (enableNewSvga) EffectResource(newResourceUrl ?: resourceUrl, newAnimType) else EffectResource(resourceUrl, animType)
    }

    // 根据dynamicEntities构建SVGA的动态文本和图片
    fun getSVGAGiftDynamicEntity(): SVGADynamicEntity? {
        // A null or empty list returns null, not an empty entity.
        return dynamicEntities?.takeIf { it.isNotEmpty() }
            ?.let {
                SVGADynamicEntity().apply {
                    it.forEach {
                        // A type that `fromValue` does not recognise maps to the null branch, so
                        // that entity is skipped.
                        when (DynamicEntityType.fromValue(it.type)) {
                            DynamicEntityType.Text -> {
                                val paint = TextPaint()
                                paint.textSize = 20f
                                paint.isFakeBoldText = true
                                paint.color = Color.WHITE
                                paint.textAlign = Paint.Align.CENTER
                                // Text longer than 8 characters keeps its first 8 and gains "...".
                                // For example, "abcdefghij" becomes "abcdefgh...", while an
                                // 8-character value is left as it is.
                                val text = if (it.value.length > 8) it.value.substring(0, 8) + "..." else it.value
                                // `it.key` names the layer in the SVGA file whose content is
                                // replaced by this text.
                                setDynamicText(text, paint, it.key)
                            }
                            DynamicEntityType.PictureUrl -> {
                                setDynamicImage(it.value, it.key)
                            }
                            null -> Unit
                        }
                    }
                }
            }
    }

    // Only the legacy `resourceUrl` is checked. A gift with only `newResourceUrl` set reports
    // false.
    fun isEffectGift() = resourceUrl.length > 0

    fun isNormalGift(): Boolean {
        return this.vipType == 0 && this.type == GiftType.GOLD_COIN.type
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
       return 0
    }

    // Each nullable Int is written as a presence flag followed by its value. A null
    // `giftExtraType` writes a single 0, while 5 writes 1 and then 5. Adding or reordering a field
    // here needs the same change in `createFromParcel`, or every later read picks up the wrong
    // value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(price)
        out.writeInt(type)
        if (giftExtraType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(giftExtraType)
        }
        out.writeLong(version)
        out.writeString(name)
        out.writeInt(status)
        out.writeString(iconUrl)
        out.writeInt(animType)
        out.writeInt(level)
        out.writeLong(sort)
        out.writeString(resourceUrl)
        out.writeString(cornerMarkUrl)
        // `writeStringList` writes a null list as a length of -1, and `createStringArrayList`
        // turns that back into null.
        out.writeStringList(multiCornerMarkUrl)
        // The element count goes first so the reader knows how many `GiftInstruction` entries to
        // read back.
        out.writeInt(instruction.size)
        instruction.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(vipType)
        out.writeLong(expireTime)
        out.writeLong(updateNum)
        out.writeLong(uid)
        out.writeString(intimacyId)
        // A non-null list writes the flag 1, then its size, then each element. That is two ints
        // before the data, and the reader mirrors both.
        if (dynamicEntities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dynamicEntities.size)
            dynamicEntities.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeLong(giftAddTime)
        if (visibleInGiftPanel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(visibleInGiftPanel)
        }
        if (invisibleToUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(invisibleToUser)
        }
        out.writeLong(freeNum)
        out.writeLong(freeRefreshTime)
        out.writeLong(freeReturnGiftId)
        out.writeString(flashUrl)
        out.writeInt(showAvatar)
        out.writeInt(round)
        if (rewardType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rewardType!!)
        }
        out.writeInt(isComboGift)
        out.writeInt(giftGroupId)
        out.writeInt(curSendNum)
        out.writeInt(unLockNum)
        out.writeInt(lockStatus)
        out.writeString(levelDesc)
        out.writeInt(newAnimType)
        out.writeString(newResourceUrl)
        // These locally kept fields are parceled as well, so the free-gift timing and saved effect
        // path survive the transfer.
        out.writeLong(freeGiftReceiveTime)
        out.writeString(flashEffectSavePath)
        out.writeLong(limitTimeGiftExpireTs)
        out.writeLong(limitTimeGiftExpAddMultiple)
    }

    // Rebuilds a `GiftInfo` from the byte layout that `writeToParcel` produces.
    class GiftInfoCreator: Parcelable.Creator<GiftInfo>{
        override fun newArray(size: Int): Array<GiftInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * The reads mirror `writeToParcel` field by field. A parcel written by a different field
         * order would shift every later value or fail on the `!!` string reads.
         */
        override fun createFromParcel(parcel: Parcel): GiftInfo {
            val id = parcel.readLong()
            val price = parcel.readInt()
            val type = parcel.readInt()
            val giftExtraType = if (parcel.readInt() == 0) null
            else parcel.readInt()
            val version = parcel.readLong()
            // `!!` matches the non-null String properties, which always write a value. The
            // nullable strings `intimacyId`, `newResourceUrl` and `flashEffectSavePath` are read
            // without it.
            val name = parcel.readString()!!
            val status = parcel.readInt()
            val iconUrl = parcel.readString()!!
            val animType = parcel.readInt()
            val level = parcel.readInt()
            val sort = parcel.readLong()
            val resourceUrl = parcel.readString()!!
            val cornerMarkUrl = parcel.readString()!!
            val multiCornerMarkUrl = parcel.createStringArrayList()
            val insSize = parcel.readInt()
            val instruction = mutableListOf<GiftInstruction>()
            for (i in 0 until insSize) {
                instruction.add(GiftInstruction.CREATOR.createFromParcel(parcel))
            }
            val vipType = parcel.readInt()
            val expireTime = parcel.readLong()
            val updateNum = parcel.readLong()
            val uid = parcel.readLong()
            val intimacyId = parcel.readString()
            val dynamicEntities = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val list = arrayListOf<GiftDynamicEntity>()
                for (i in 0 until size) {
                    list.add(GiftDynamicEntity.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val giftAddTime = parcel.readLong()
            val visibleInGiftPanel = if (parcel.readInt() == 0) null
            else parcel.readInt()
            val invisibleToUser = if (parcel.readInt() == 0) null
            else parcel.readInt()
            val freeNum = parcel.readLong()
            val freeRefreshTime = parcel.readLong()
            val freeReturnGiftId = parcel.readLong()
            val flashUrl = parcel.readString()!!
            val showAvatar = parcel.readInt()
            val round = parcel.readInt()
            val rewardType = if (parcel.readInt() == 0) null
            else parcel.readInt()
            val isComboGift = parcel.readInt()
            val giftGroupId = parcel.readInt()
            val curSendNum = parcel.readInt()
            val unLockNum = parcel.readInt()
            val lockStatus = parcel.readInt()
            val levelDesc = parcel.readString()!!
            val newAnimType = parcel.readInt()
            val newResourceUrl = parcel.readString()
            val freeGiftReceiveTime = parcel.readLong()
            val flashEffectSavePath = parcel.readString()
            val limitTimeGiftExpireTs = parcel.readLong()
            val limitTimeGiftExpAddMultiple = parcel.readLong()
            // The arguments are positional, so their order must match the constructor parameter
            // list exactly. `effectSaveResource` is not restored here, so the new object has it
            // set to null.
            return GiftInfo(
                id, price, type, giftExtraType, version, name, status, iconUrl, animType, level, sort,
                resourceUrl, cornerMarkUrl, multiCornerMarkUrl, instruction, vipType, expireTime, updateNum, uid,
                intimacyId, dynamicEntities, giftAddTime, visibleInGiftPanel,
                invisibleToUser, freeNum, freeRefreshTime, freeReturnGiftId, flashUrl, showAvatar, round, rewardType, isComboGift,
                giftGroupId, curSendNum, unLockNum, lockStatus, levelDesc, newAnimType, newResourceUrl,
                freeGiftReceiveTime, flashEffectSavePath, limitTimeGiftExpireTs, limitTimeGiftExpAddMultiple
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GiftInfo> = GiftInfoCreator()
    }
}
