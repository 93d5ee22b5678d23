package com.lanlatix.weparty.zalvovo

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.zalvovo.model.InitGameData
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.zalvovo.viewmodel.BaseCocosWebGameViewModel
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView

/**
 * The fragment side of a cocos web game: it binds its layout, hands the game's web view and the
 * board the game lays out on to [cocosViewModel] (which loads the game and answers its bridge
 * calls), and releases the web view with its own view.
 */
abstract class BaseCocosWebGameFragment<VM : BaseCocosWebGameViewModel<*, *, *, *>, VB : ViewBinding>(
    @LayoutRes layoutId: Int
) : BaseFragment(layoutId) {

    abstract val cocosViewModel: VM

    protected lateinit var binding: VB
        private set

    protected abstract fun bindView(view: View): VB

    protected abstract fun gameWebView(binding: VB): ZalvoVoWebView

    protected abstract fun boardView(binding: VB): View

    protected abstract fun initGameData(): InitGameData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = bindView(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        cocosViewModel.bindGameView(gameWebView(binding), boardView(binding), initGameData())
    }

    override fun onDestroyView() {
        gameWebView(binding).releaseWebView()
        super.onDestroyView()
    }
}
