package com.lanlatix.weparty.search

import app.search.view.SearchPageBinding
import com.lanlatix.weparty.commonui.BaseActivity

/** The search page ("/search"): [SearchComp] in the mode of the caller's "extra_scene"; back closes it. */
class SearchActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SearchPageBinding.bind(layoutInflater.inflate(R.layout.layout_search, null))
    }

    override fun initLayout() {
        setContentView(binding.root)
    }

    override fun initComponents() {
        SearchComp(this, binding, intent.getIntExtra("extra_scene", 0), onBack = ::finish).attach()
    }
}
