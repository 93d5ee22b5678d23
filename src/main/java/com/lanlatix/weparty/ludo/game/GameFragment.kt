package com.lanlatix.weparty.ludo.game

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.zalvovo.model.InitGameData
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.ludo.viewmodel.LudoViewModel
import com.lanlatix.weparty.weldadex.ludo.R
import com.lanlatix.weparty.zalvovo.chat.component.QuickChatComp
import com.lanlatix.weparty.zalvovo.data.ClickEmotionOpData
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView

/** The ludo game's own page: the cocos game in its web view, over the board it lays the game out on, with
 * the players' bubbles ([QuickChatComp]) over it. */
class GameFragment : BaseFragment(R.layout.fragment_ludo) {

    private val ludoViewModel by activityViewModels<LudoViewModel>()

    override fun initViews() {
        super.initViews()
        val webView = requireView().findViewById<ZalvoVoWebView>(R.id.web_game)
        val board = requireView().findViewById<View>(R.id.v_board)
        ludoViewModel.bindGameView(webView, board, InitGameData(Game.LUDO, resources.getDimensionPixelSize(R.dimen.game_avatar_size)))
        // the players' emotions and quick texts show as bubbles at their seats; the game's emotion button opens the quick chat
        val emotionLayout = requireView().findViewById<ConstraintLayout>(R.id.cl_emotion)
        val quickChat = QuickChatComp(this, Game.LUDO, requireView().findViewById(R.id.v_emotion), { emotionLayout }, ludoViewModel)
        quickChat.attach()
        ludoViewModel.gameOpData.observe(viewLifecycleOwner) { (it as? ClickEmotionOpData)?.let(quickChat::onEmotionOpClick) }
    }

    override fun onDestroyView() {
        requireView().findViewById<ZalvoVoWebView>(R.id.web_game).releaseWebView()
        super.onDestroyView()
    }
}
