/*
 * Describes an ordinary danmaku message with an avatar path and text, and creates a
 * CommonDanmakuItemView to display it.
 */
package app.danmaku2

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.room.danmaku.item.CommonDanmakuItemView

/**
 * 普通弹幕信息实体
 */
data class CommonDanmakuEntity(val avatarPath: String?, val message: String, val isOneself: Boolean = false) :
    DanmakuEntity<CommonDanmakuItemView>() {

    /**
     * Your own messages get ids prefixed with bbbbbbbbbb, which sort as strings before the
     * zzzzzzzzzz ids that everyone else's messages get.
     */
    private val itemId: String = if (isOneself) IdGenerator.generateIdWithPrefix(
        "bbbbbbbbbb") else IdGenerator.generateId()

    override val tempId: String
        get() = itemId

    override fun createItemView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): CommonDanmakuItemView {
        return CommonDanmakuItemView(ctx, attrs, defStyleAttr)
    }


}
