package com.lanlatix.weparty.headline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lanlatix.weparty.module.headline.HeadlineModule
import viewmodel.LazyFactory

/**
 * "/headline/fragment": the room's headline layer. While its view lives it holds the headline
 * module's view model, which listens to the headline manager; the headline views that would show
 * each notify (headline/view) are not in the build yet.
 */
class HeadlineFragment : Fragment() {
    var headlineViewModel: LazyFactory? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headlineViewModel = HeadlineModule.obtainViewModel(this)
    }
}
