/*
 * Binds StoreGoodsInfo items into store cards for a multi-type list. The adapter inflates a
 * GoodItemBinding for each holder. On each bind, the holder first sets visibility, colors, scale
 * and price text from the goods type, and then the adapter wires the send and buy buttons to
 * StoreGoodsListener. Because holders are reused, each type-dependent step sets both states of the
 * views it touches, except for unknown types, which return early.
 */
package app.store.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding3.GoodItemBinding
import app.store.callback.StoreGoodsListener
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.store.data.GoodIntimacyType
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.store.util.setTextWithDays
import app.ui.utils.gone
import app.ui.utils.invisible
import app.ui.utils.visible
import app.ui.utils.visibleIf
import app.store.item.StoreGoodItem

class StoreGoodsAdapter(
    private val itemListener: StoreGoodsListener,
    private val activity: FragmentActivity
) : MultiTypeBinder<StoreGoodItem, StoreGoodsAdapter.StoreGoodsViewHolder>() {

    companion object;

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StoreGoodsViewHolder {
        return StoreGoodsViewHolder(GoodItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Click listeners are set again on every bind so that they capture the current item; a reused
     * holder therefore reports the goods it now shows, not the ones from its earlier bind.
     */
    override fun onBindViewHolder(holder: StoreGoodsViewHolder, item: StoreGoodItem) {
        holder.bindGoods(item.goodsInfo)
        holder.binding.buttonSend.setOnClickListener {
            itemListener.onSendClick(item.goodsInfo)
        }
        holder.binding.buttonBuy.setOnClickListener {
            itemListener.onBuyClick(item.goodsInfo)
        }
    }

    /**
     * Declared inner so that bindGoods can reach the adapter's itemListener and activity.
     */
    inner class StoreGoodsViewHolder(
        binding: GoodItemBinding
    ) : BaseViewHolder<GoodItemBinding>(binding) {

        @SuppressLint("SetTextI18n")
        fun bindGoods(goodInfo: StoreGoodsInfo) {
            // Unknown goods types clear the preview tap and return before any other view is
            // touched. The holder then keeps the rest of the state its previous bind left.
            val goodsType = StoreGoodType.fromType(goodInfo.goodsType) ?: run {
                binding.areaView.setOnClickListener(null)
                return
            }
            // setAsset runs even when the level is 0 or below and the badge is hidden.
            binding.ivLevel.apply {
                visibleIf(goodInfo.level > 0)
                setAsset(getLevelSvgaPath(goodInfo.level))
            }
            // Only chat bubbles show the clBg background, built from resUrl through
            // setMsgBubbleBg; every other type hides clBg with gone.
            if (goodsType == StoreGoodType.CHAT_BUBBLE) {
                binding.ivPreview.invisible()
                binding.clBg.visible()
                setMsgBubbleBg(binding.clBg, activity, goodInfo.resUrl, 1F)
            } else {
                binding.ivPreview.visible()
                binding.clBg.gone()
            }
            // Themes show a static image in ivTheme under a visible mask with white text colors.
            // All other types load previewUrl into ivPreview, clear the mask to invisible and
            // switch the text to grey.
            if (goodsType == StoreGoodType.THEME) {
                binding.ivPreview.invisible()
                binding.ivTheme.visible()
                binding.ivTheme.setForceStaticImage(true)
                binding.ivTheme.setImageUrl(goodInfo.previewUrl)
                binding.ivMask.visible()
                binding.tvRemainTime.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_white_h3))
                binding.tvPrice.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_white_h1))
            } else {
                binding.ivPreview.visible()
                binding.ivTheme.gone()
                binding.ivMask.invisible()
                binding.tvRemainTime.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h3))
                binding.ivPreview.setURL(goodInfo.previewUrl, config = EffectConfig(loopCount = -1, mute = true))
                binding.tvPrice.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h1))
            }
            // Frames are shrunk to 90% on both axes, and every other type resets the scale to 1,
            // so a reused holder does not keep a frame's scale.
            if (goodsType == StoreGoodType.FRAME) {
                binding.ivPreview.scaleX = 0.9F
                binding.ivPreview.scaleY = 0.9F
            } else {
                binding.ivPreview.scaleX = 1F
                binding.ivPreview.scaleY = 1F
            }

            binding.tvPrice.text = goodInfo.goldCoins.toString()
            binding.tvPrice.text = goodInfo.goldCoins.toString()
            // Multiplying by 1000L promotes the product to Long, so a value such as 86400 becomes
            // 86,400,000 with no Int overflow.
            setTextWithDays(binding.tvRemainTime, goodInfo.validPeriod * 1000L, "/")
            // Couple goods hide the send button, and the preview below passes null in place of the
            // send label.
            if (GoodIntimacyType.fromType(goodInfo.intimacyType) == GoodIntimacyType.Couple) {
                binding.buttonSend.gone()
            } else {
                binding.buttonSend.visible()
            }
            // The preview listener is rebuilt on each bind and evaluates the labels at click time
            // from the goods captured here.
            binding.areaView.setOnClickListener {
                itemListener.onPreviewClick(
                    goodInfo,
                    if (GoodIntimacyType.fromType(goodInfo.intimacyType) != GoodIntimacyType.Couple) ResourceUtils.getString(R.string.common_send) else null,
                    ResourceUtils.getString(R.string.store_buy)
                )
            }
        }
    }
}
