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
import goods.StoreGoodItem

class StoreGoodsAdapter(
    private val itemListener: StoreGoodsListener,
    private val activity: FragmentActivity
) : MultiTypeBinder<StoreGoodItem, StoreGoodsAdapter.StoreGoodsViewHolder>() {

    companion object;

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StoreGoodsViewHolder {
        return StoreGoodsViewHolder(GoodItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Click listeners are reassigned on every bind, so a recycled holder always acts on its
     * current item.
     */
    override fun onBindViewHolder(holder: StoreGoodsViewHolder, item: StoreGoodItem) {
        holder.bindGoods(item.goodsInfo)
        holder.binding.sendButton.setOnClickListener {
            itemListener.onSendClick(item.goodsInfo)
        }
        holder.binding.buyButton.setOnClickListener {
            itemListener.onBuyClick(item.goodsInfo)
        }
    }

    inner class StoreGoodsViewHolder(
        binding: GoodItemBinding
    ) : BaseViewHolder<GoodItemBinding>(binding) {

        @SuppressLint("SetTextI18n")
        fun bindGoods(goodInfo: StoreGoodsInfo) {
            // Unknown goods types return before any view is touched. The holder then keeps
            // whatever state its previous bind left.
            val goodsType = StoreGoodType.fromGoodsType(goodInfo.goodsType) ?: return
            binding.levelView.apply {
                // The badge is shown only for levels above zero, but the asset is set either way.
                visibleIf(goodInfo.level > 0)
                setAsset(goodInfo.level.getLevelSvgaPath())
            }
            // The theme block below runs after this one and sets effectPreview visibility again,
            // so its setting is the one that remains.
            if (goodsType == StoreGoodType.CHAT_BUBBLE) {
                binding.effectPreview.invisible()
                binding.bgLayout.visible()
                binding.bgLayout.setMsgBubbleBg(activity, goodInfo.resUrl, 1F)
            } else {
                binding.effectPreview.visible()
                binding.bgLayout.gone()
            }
            // Theme items show a static image under a mask with white text. Every other type plays
            // the preview muted, with grey text.
            if (goodsType == StoreGoodType.THEME) {
                binding.effectPreview.invisible()
                binding.themeImage.visible()
                binding.themeImage.setForceStaticImage(true)
                binding.themeImage.setImageUrl(goodInfo.previewUrl)
                binding.maskView.visible()
                binding.remainTimeText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_white_h3))
                binding.priceText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_white_h1))
            } else {
                binding.effectPreview.visible()
                binding.themeImage.gone()
                binding.maskView.invisible()
                binding.remainTimeText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h3))
                binding.effectPreview.play(goodInfo.previewUrl, config = EffectConfig(loopCount = -1, mute = true))
                binding.priceText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h1))
            }
            // Frames are scaled to 0.9. Every other type is reset to 1 because holders are
            // recycled.
            if (goodsType == StoreGoodType.FRAME) {
                binding.effectPreview.scaleX = 0.9F
                binding.effectPreview.scaleY = 0.9F
            } else {
                binding.effectPreview.scaleX = 1F
                binding.effectPreview.scaleY = 1F
            }

            binding.priceText.text = goodInfo.goldCoins.toString()
            binding.priceText.text = goodInfo.goldCoins.toString()
            // validPeriod is scaled by 1000 before formatting. For example, 86400 becomes
            // 86400000.
            binding.remainTimeText.setTextWithDays(goodInfo.validPeriod * 1000L, "/")
            // Couple goods cannot be sent, so the send button is hidden for them.
            if (GoodIntimacyType.fromIntimacyType(goodInfo.intimacyType) == GoodIntimacyType.Couple) {
                binding.sendButton.gone()
            } else {
                binding.sendButton.visible()
            }
            // For couple goods the preview gets a null send label, matching the hidden send
            // button.
            binding.areaView.setOnClickListener {
                itemListener.onPreviewClick(
                    goodInfo,
                    if (GoodIntimacyType.fromIntimacyType(goodInfo.intimacyType) != GoodIntimacyType.Couple) ResourceUtils.getString(R.string.common_send) else null,
                    ResourceUtils.getString(R.string.store_buy)
                )
            }
        }
    }
}
