package app.photo

import app.goods.UserGoodsInfo
import app.goods.isSameGoods
import app.moment.data.MomentTopicInfo
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.profile.userprofile.data.ProfileEmptyType

// The items of the profile page's header that ProfileViewModel builds from the user's data.

/** The first photos of the user's photo wall. */
data class ProfilePhotoWallData(var photos: List<String>, val uid: Long) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem) = newItem is ProfilePhotoWallData
    override fun areContentsTheSame(newItem: DiffableItem) = newItem == this
}

/** The avatar frames the user owns. */
data class ProfileAvatarFrameData(var frameList: List<UserGoodsInfo>?) : DiffableItem {
    /** The frames, as the frame row reads them. */
    val goodsList: List<UserGoodsInfo>? get() = frameList
    override fun areItemsTheSame(newItem: DiffableItem) = newItem is ProfileAvatarFrameData
    override fun areContentsTheSame(newItem: DiffableItem) = newItem == this
}

/** The gift goods the user received. */
data class ProfileReceiveGoodData(val goods: List<GiftGoodsInfo>) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem) = newItem is ProfileReceiveGoodData
    override fun areContentsTheSame(newItem: DiffableItem) = newItem == this
}

/** The user's latest moments. */
data class MomentItem(val topicInfo: MomentTopicInfo) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem) = newItem is MomentItem
    override fun areContentsTheSame(newItem: DiffableItem) = newItem == this
}

/** A gift of the user's gift wall ([hot]) and how many of it the user received ([code]). */
data class GiftWallItem(val hot: GiftInfo?, val code: Int) {
    /** The gift, as the gift wall's row reads it. */
    val giftInfo: GiftInfo? get() = hot
    /** How many of the gift the user received, as the gift wall's row reads it. */
    val count: Int get() = code
}

/** One photo of a photo strip ([photos] is its url) and the user whose photo it is. */
data class PhotoMomentItem(val photos: String, val momentCategory: Long) : DiffableItem {
    /** The photo's url, as the photo cell reads it. */
    val url: String get() = photos
    /** The photo's owner, as the photo cell reads it. */
    val uid: Long get() = momentCategory
    override fun areItemsTheSame(newItem: DiffableItem) = newItem == this
    override fun areContentsTheSame(newItem: DiffableItem) = newItem == this
}

/** The placeholder of an empty profile section. */
data class ProfileEmptyItem(val type: ProfileEmptyType) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem) = newItem is ProfileEmptyItem
    override fun areContentsTheSame(newItem: DiffableItem) = newItem == this
}

/** The user's family card ([userInfo]'s family). */
class ProfileMoreInfoItem(var userInfo: UserInfo) : DiffableItem {
    fun update(info: UserInfo) {
        userInfo = info
    }
    override fun areItemsTheSame(newItem: DiffableItem) = newItem is ProfileMoreInfoItem
    override fun areContentsTheSame(newItem: DiffableItem) = newItem is ProfileMoreInfoItem &&
        newItem.userInfo.uid == userInfo.uid && newItem.userInfo.familyInfo == userInfo.familyInfo
}

/** One car of the user's cars. */
data class ProfileCarItem(val goodsInfo: UserGoodsInfo) : DiffableItem {
    /** The car, as the car cell reads it. */
    val backpackItem: UserGoodsInfo get() = goodsInfo
    override fun areItemsTheSame(newItem: DiffableItem) = newItem is ProfileCarItem && newItem.goodsInfo.goodsId == goodsInfo.goodsId
    override fun areContentsTheSame(newItem: DiffableItem) = newItem is ProfileCarItem && newItem.goodsInfo.isSameGoods(goodsInfo)
}
