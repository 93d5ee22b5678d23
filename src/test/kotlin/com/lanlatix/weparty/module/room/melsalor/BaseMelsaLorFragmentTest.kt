/*
 * Hosts a minimal BaseMelsaLorFragment subclass in FragmentHostActivity. It feeds the game web
 * view's JS bridge the JSON calls a game would make, and records what reaches the host's
 * ZalvoVoListener. It checks three things: the view model holds the same web view the page
 * inflated, bridge events arrive in order only while a callback is set, and removing the page
 * detaches the web view. Bridge calls take effect only after the main looper runs.
 */
package com.lanlatix.weparty.module.room.melsalor

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.cocos.ZalvoVoListener
import app.cocos.data.CocosPosition
import app.cocos.data.CocosViewSize
import app.zalvovo.model.BaseViewModel
import app.zalvovo.model.InitGameData
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.weparty.ludo.viewmodel.LudoViewModel
import com.lanlatix.weparty.weldadex.ludo.R
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.NodeViewType
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import gamemodel.NodeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * A cocos game page on BaseMelsaLorFragment binds its web view to the game's view model, which
 * loads the game; the game's start and the nodes it lays out reach the room that hosts the page.
 */
@RunWith(RobolectricTestRunner::class)
class BaseMelsaLorFragmentTest {

    /**
     * The subclass supplies only what the base class asks for: the layout, the view model, the
     * view lookups and the game's start data.
     */
    class LudoBoardFragment : BaseMelsaLorFragment<LudoViewModel, ViewBinding>(R.layout.fragment_ludo) {
        /**
         * activityViewModels scopes the view model to the host activity, so it outlives the
         * fragment's view.
         */
        override val cocosViewModel by activityViewModels<LudoViewModel>()
        /**
         * ViewBinding has a single method, getRoot, so a lambda that returns the inflated view
         * serves as the binding.
         */
        override fun bindView(view: View) = ViewBinding { view }
        override fun gameWebView(binding: ViewBinding): ZalvoVoWebView = binding.root.findViewById(R.id.web_game)
        override fun boardView(binding: ViewBinding): View = binding.root.findViewById(R.id.v_board)
        override fun initGameData() = InitGameData(Game.LUDO, 40)
    }

    @Test
    fun theGamesStartAndItsNodesReachTheHostingRoom() {
        TestBackend.signIn(TestBackend.backend.state.login("melsalor-page-user-${System.nanoTime()}"))
        // The host starts with an empty Fragment, and the page under test is added by hand below.
        val screen = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup()
        val host = screen.get()
        // Collects "init" strings and (node type, view model) pairs in the order the callback sees
        // them.
        val events = ArrayList<Any>()
        val page = LudoBoardFragment().apply {
            // The callback is set before the page is added, so no event can be missed.
            callback = object : ZalvoVoListener {
                override fun onGameInit() { events += "init" }
                override fun onGameRecoverFail() {}
                override fun onNodeViewUpdated(nodeType: NodeViewType, viewModel: BaseViewModel) { events += nodeType to viewModel }
            }
        }
        // commitNow makes the page's view exist when this line returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = page.requireView().findViewById<ZalvoVoWebView>(R.id.web_game)
        // The view model must hold the very web view instance the page inflated.
        assertSame(webView, page.cocosViewModel.gameWebView)
        // orEmpty turns a missing URL into a failed assertion rather than an exception.
        assertTrue(webView.getLoadUrl().orEmpty().endsWith("/index.html"))

        webView.jsBridge.callNativeMethod("""{"method":"onGameInit","data":{}}""")
        // "emotion_btn" maps to NodeViewType.EMOTION_BTN. The position 10, 20 becomes floats and
        // the size 30 × 40 stays whole numbers.
        webView.jsBridge.callNativeMethod(
            """{"method":"onNodeUpdated","data":{"type":"emotion_btn","node":{"position":{"x":10,"y":20},"size":{"width":30,"height":40}}}}"""
        )
        // Bridge calls reach the listener only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("init", NodeViewType.EMOTION_BTN to NodeData(CocosPosition(10f, 20f), CocosViewSize(30, 40))), events)

        // Without a host listening the events are dropped; the page's view gone, its web view is released.
        page.callback = null
        webView.jsBridge.callNativeMethod("""{"method":"onGameInit","data":{}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The init sent without a callback left the count at 2.
        assertEquals(2, events.size)
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        // Removing the page detaches its web view, so the view has no parent.
        assertEquals(null, webView.parent)
        // the screen closes as the app closes it: its game view model stops hearing the ludo manager
        screen.pause().stop().destroy()
    }
}
