/*
 * Click handlers for a store goods item: send, buy, and preview with an optional URL and title.
 */
package app.store.callback

import com.lanlatix.weparty.module.store.data.StoreGoodsInfo

interface StoreGoodsListener {

    /** 发送按钮点击 **/
    fun onSendClick(item: StoreGoodsInfo)
    /** 预览按钮点击 **/
    fun onPreviewClick(item: StoreGoodsInfo, url: String?, title: String?)
    /** 购买按钮点击 **/
    fun onBuyClick(item: StoreGoodsInfo)
}
