/*
 * Builds the store screen: a single store page in a view pager under a tab bar. It passes the
 * store type and the starting index on to TypeStoreFragment. It also wires the back and backpack
 * buttons.
 */
package com.lanlatix.weparty.store

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding3.StoreActivityBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.module.store.data.StoreType

/**
 * The store ("/store"): the goods tabs of the store of "extra_type" (the normal store unless the
 * love store is asked for), opened at "extra_index"; the backpack button opens "/backpack".
 */
class StoreActivity : BaseActivity() {

    /**
     * NONE skips locking, so the binding must first be touched on the main thread, as onPreInit
     * does.
     */
    val binding: StoreActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        StoreActivityBinding.inflate(layoutInflater)
    }

    /**
     * Without "extra_type" the normal store's type is used.
     */
    private val type by lazy { intent.getIntExtra("extra_type", StoreType.Normal.type) }

    override fun onPreInit() {
        setContentView(binding.root)
        val adapter = object : BaseFragmentAdapter(this) {
            // One page, so the tab bar shows a single title.
            override fun getItemCount() = 1

            // Only the love store type gets the love title; any other type, unknown ones included,
            // shows the plain store title.
            override fun getPageTitle(position: Int): String = ResourceUtils.getString(
                if (type == StoreType.Love.type) R.string.store_love_store else R.string.store_store
            )

            // The page gets the activity's resolved type and "extra_index", with 0 when no index
            // was passed.
            override fun createFragment(position: Int): Fragment = TypeStoreFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_type", this@StoreActivity.type)
                    putInt("extra_index", intent.getIntExtra("extra_index", 0))
                }
            }
        }
        binding.storeViewPager.adapter = adapter
        // The tab bar is tied to the pager starting at tab 0, the only page.
        binding.commonTabLayout.bindViewPagerWithTitles(binding.storeViewPager, adapter, 0)
        binding.viewBackClickArea.setOnClickListener { finish() }
        binding.viewBackpack.setOnClickListener { Router.build(this, "/backpack").navigate() }
    }
}
