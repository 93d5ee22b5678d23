package app.photo

import app.goods.UserGoodsInfo
import app.moment.data.MomentTopicInfo
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo

// The items of the profile page's header that ProfileViewModel builds from the user's data.

/** The first photos of the user's photo wall. */
data class ProfilePhotoWallData(val photos: List<String>, val uid: Long) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem) = newItem is ProfilePhotoWallData
    override fun areContentsTheSame(newItem: DiffableItem) = newItem == this
}

/** The avatar frames the user owns. */
data class ProfileAvatarFrameData(var frameList: List<UserGoodsInfo>?) : DiffableItem {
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
