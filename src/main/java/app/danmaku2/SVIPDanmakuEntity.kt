/*
 * Describes an SVIP danmaku with an avatar, text and level; it does not override tempId, so it
 * takes the base class's generateId value.
 */
package app.danmaku2

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.room.danmaku.item.SVIPDanmakuItemView

data class SVIPDanmakuEntity(val avatarPath: String?, val message: String, val level: Int) :
    DanmakuEntity<SVIPDanmakuItemView>() {
    override fun createItemView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): SVIPDanmakuItemView {
        return SVIPDanmakuItemView(ctx, attrs, defStyleAttr)
    }
}
