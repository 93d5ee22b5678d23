/*
 * Seat decor contract for avatars: only setAvatarUrl needs implementing; the others default to
 * null or doing nothing.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.view.View
import androidx.annotation.DrawableRes

interface AvatarDecorCallback : DecorCallback {

    fun getAvatarView(): View? = null

    /**
     * 设置头像
     */
    fun setAvatarUrl(avatarUrl: String)

    fun clearAvatar() { }

    fun setAvatarPlaceholder(@DrawableRes res: Int) { }

    fun setAvatarError(@DrawableRes res: Int) { }
}
