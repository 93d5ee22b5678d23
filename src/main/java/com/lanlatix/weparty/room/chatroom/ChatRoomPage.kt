/*
 * Maps each room page kind to a tag string and a factory that hands its fragment to a callback
 * instead of returning it. CHAT builds its fragment at once. Every other entry builds an
 * interceptor from a RouterPostcard wrapping the activity, a success lambda that creates the
 * matching fragment, and a failure lambda that shows an error toast and passes null. Callers must
 * handle a null fragment.
 */
package com.lanlatix.weparty.room.chatroom

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.level.log.ToastHelper
import com.lanlatix.weparty.module.weldadex.interceptor.RalsatraInterceptor
import com.lanlatix.weparty.module.weldadex.interceptor.DominoInterceptor
import com.lanlatix.weparty.module.weldadex.interceptor.OblanexInterceptor
import com.lanlatix.weparty.module.weldadex.interceptor.LudoInterceptor
import com.lanlatix.weparty.module.weldadex.interceptor.UnoInterceptor
import com.lanlatix.weparty.room.chatroom.page.ralsatra.RalsatraRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.chat.ChatRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.domino.DominoRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.oblanex.OblanexRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.ludo.LudoRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.uno.UnoRoomPageFragment
import com.lanlatix.frame.router.RouterPostcard

/**
 * inviteMicIndex is passed unchanged to each fragment's newInstance, and the result of init
 * arrives only through callback.
 */
enum class ChatRoomPage(
    val tag: String,
    val init: (activity: FragmentActivity, inviteMicIndex: Int, callback: (f: Fragment?) -> Unit) -> Unit
) {
    /**
     * The activity is unused here, and the callback runs before init returns.
     */
    CHAT(
        "chat",
        { _, inviteMicIndex, callback ->
            callback(ChatRoomPageFragment.newInstance(inviteMicIndex))
        }
    ),
    /**
     * The fragment is created only when the interceptor calls its second lambda, so the
     * interceptor decides when or whether UNO opens.
     */
    UNO(
        "uno",
        { activity, inviteMicIndex, callback ->
            UnoInterceptor(
                RouterPostcard(activity),
                { callback(UnoRoomPageFragment.newInstance(inviteMicIndex)) },
                {
                    // After the toast, null still goes to the callback so the caller learns that
                    // the page was not opened.
                    ToastHelper.showErrorMessage(it)
                    callback(null)
                }
            )
        }
    ),
    /**
     * RALSATRA, DOMINO, OBLANEX and LUDO repeat the UNO pattern and differ only in their
     * interceptor and fragment types.
     */
    RALSATRA(
        "ralsatra",
        { activity, inviteMicIndex, callback ->
            RalsatraInterceptor(
                RouterPostcard(activity),
                { callback(RalsatraRoomPageFragment.newInstance(inviteMicIndex)) },
                {
                    ToastHelper.showErrorMessage(it)
                    callback(null)
                }
            )
        }
    ),
    DOMINO(
        "domino",
        { activity, inviteMicIndex, callback ->
            DominoInterceptor(
                RouterPostcard(activity),
                { callback(DominoRoomPageFragment.newInstance(inviteMicIndex)) },
                {
                    ToastHelper.showErrorMessage(it)
                    callback(null)
                }
            )
        }
    ),
    OBLANEX(
        "oblanex",
        { activity, inviteMicIndex, callback ->
            OblanexInterceptor(
                RouterPostcard(activity),
                { callback(OblanexRoomPageFragment.newInstance(inviteMicIndex)) },
                {
                    ToastHelper.showErrorMessage(it)
                    callback(null)
                }
            )
        }
    ),
    LUDO(
        "ludo",
        { activity, inviteMicIndex, callback ->
            LudoInterceptor(
                RouterPostcard(activity),
                { callback(LudoRoomPageFragment.newInstance(inviteMicIndex)) },
                {
                    // Without this null callback, a failed LUDO check would reach the caller only
                    // as a toast.
                    ToastHelper.showErrorMessage(it)
                    callback(null)
                }
            )
        }
    )
}
