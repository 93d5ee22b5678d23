package com.lanlatix.weparty.zalvovo.chat

import standin.TestBackend
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.zalvovo.model.QuickText
import chat.content.ChatMessage
import chat.content.QuickMsgContent
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.uno.fragment.GameFragment
import com.lanlatix.weparty.zalvovo.chat.fragment.QuickChatFragment
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import room.protocol.JoinRoomReq

/** A game room's quick chat: a quick text picked in the panel that the game's emotion button opens shows at the sender's seat. */
@RunWith(RobolectricTestRunner::class)
class QuickChatCompTest {
    private val backend = AccountBackend()

    @Test
    fun aQuickTextSentInAGameRoomShowsAsABubbleAtTheSendersSeatForThreeSeconds() {
        val owner = backend.signIn("qchat-owner").uid
        backend.standIn.http.operation.globalConfigs[GlobalConfigType.GLOBAL_GAME_QUICK_MESSAGE.value] =
            listOf("""{"id":1,"en":"Good luck!"}""")
        backend.standIn.state.join(owner, owner)
        val network = App.instance.networkService as NetworkService
        TestBackend.reconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        // the UNO game's page, its web view bound to the game
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = GameFragment.createInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = page.requireView().findViewById<ZalvoVoWebView>(com.lanlatix.weparty.weldadex.uno.R.id.web_game)
        val bubbles = page.requireView().findViewById<ConstraintLayout>(com.lanlatix.weparty.weldadex.uno.R.id.cl_emotion)

        // the game's emotion button is tapped: the quick chat opens with the game's quick texts, and one is picked
        webView.jsBridge.callNativeMethod(
            """{"method":"gameToNativeOp","data":{"op":10,"data":{"position":{"x":60,"y":40},"size":{"width":40,"height":40}}}}"""
        )
        waitFor { page.childFragmentManager.fragments.any { it is QuickChatFragment } }
        val panel = page.childFragmentManager.fragments.filterIsInstance<QuickChatFragment>().single()
        val texts = panel.requireView().findViewById<RecyclerView>(R.id.rv_quick_text)
        waitFor { texts.adapter?.itemCount == 1 }
        texts.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        texts.layout(0, 0, 320, 200)
        texts.getChildAt(0).performClick()
        waitFor { !panel.isShowing() }

        // the message comes back from the room; the game is asked where the sender sits, and answers
        waitFor { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("getPlayerInfo") }
        val call = JSONObject(shadowOf(webView).lastEvaluatedJavascript.removePrefix("javascript:callGameMethod(").removeSuffix(")"))
        val callbackId = JSONObject(call.getString("data")).getString("callbackId")
        webView.jsBridge.callNativeMethod(
            """{"method":"$callbackId","data":{"code":0,"data":{"position":{"x":60,"y":40},"size":{"width":40,"height":40}}}}"""
        )

        // the bubble shows above the sender's avatar (a seat low on the left)
        waitFor { bubbles.findViewWithTag<View>("playerAvatar_$owner") != null }
        val seat = bubbles.findViewWithTag<View>("playerAvatar_$owner")
        val text = bubbles.findViewById<TextView>(R.id.tv_text)
        val bubble = text.parent as View
        assertEquals("Good luck!", text.text.toString())
        assertEquals(View.VISIBLE, bubble.visibility)
        assertEquals(seat.id, (bubble.layoutParams as ConstraintLayout.LayoutParams).bottomToTop)
        assertEquals(40 to 20, (seat.layoutParams as ConstraintLayout.LayoutParams).let { it.leftMargin to it.bottomMargin })

        // the same player's next quick text waits for that bubble's three seconds, then shows in it; then it goes
        val chat = RoomModule.getEmotionPanelApi(activity)!!
        chat.sendChatMessage(ChatMessage.create(MessageType.QUICK_MESSAGE, QuickMsgContent(QuickText(2, "Well played!"))))
        waitFor { chat.messagesDataValue.value.orEmpty().any { (it.content as? QuickMsgContent)?.quickText?.id == 2L } }
        assertEquals("Good luck!" to View.VISIBLE, text.text.toString() to bubble.visibility)
        waitFor { text.text.toString() == "Well played!" && bubble.visibility == View.VISIBLE }
        assertEquals(3, bubbles.childCount) // the emotion button's view, the seat and its one bubble
        waitFor { bubble.visibility == View.GONE }

        activity.finish()
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        synchronized(backend.standIn.state) { backend.standIn.state.rooms.remove(owner) }
    }
}
