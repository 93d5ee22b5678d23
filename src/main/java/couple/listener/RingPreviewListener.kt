/*
 * Reports which ring gift item the user clicked to preview.
 */
package couple.listener

import com.lanlatix.weparty.module.store.data.GiftGoodsInfo

interface RingPreviewListener {
    fun onClickRingPreview(item: GiftGoodsInfo)
}
