/*
 * Listener contract for emotion packages, with one call that delivers the loaded package list and
 * two that report the outcome of a send.
 */
package app.emotion.callback

import app.emotion.data.SendEmotionNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.emotion.data.EmotionPackage

interface EmotionPackageCallback : BaseListener {
    /**
     * 表情包列表加载完成
     */
    fun onPackagesLoaded(list: List<EmotionPackage>)

    /**
     * 发送成功
     */
    fun onSuccess(data: SendEmotionNotify)

    /**
     * 发送失败
     */
    fun onFailure(data: SendEmotionNotify)

}
