/*
 * Lists countries for picking. onPreInit sets the content view and registers one adapter for
 * section headers and one for country rows. loadData fetches changed configs, then builds the
 * list: the hot header, the hot countries, the all header, and then every country, all sorted by
 * display name. The row adapter calls back onAvatarUrlChanged with the chosen code.
 */
package com.lanlatix.weparty.profile.country

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.country.list.CountryItemAdapter
import app.country.list.CountrySectionAdapter
import app.profile.binding.ActivityCountrySelectBinding
import com.lanlatix.frame.base.fastLazy
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.profile.country.data.CountrySection
import com.lanlatix.weparty.profile.country.manager.countryManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import countrydata.CountryItem
import countrydata.CountrySectionItem
import kotlinx.coroutines.launch
import profilecallback.ProfileAvatarListener

/**
 * The country picker ("/countrySelect"): the hot countries of the server's country config, then
 * all of them by name. Tapping one returns its code as the activity result and closes the screen.
 */
class CountrySelectActivity : BaseActivity(), ProfileAvatarListener {

    /**
     * Inflated on first use, which onPreInit triggers through setContentView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCountrySelectBinding.inflate(layoutInflater)
    }

    private val listAdapter by fastLazy {
        MultiTypeListAdapter<Any>()
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Must run before the list is set up, since binding.root is the inflated view.
        setContentView(binding.root)

        listAdapter.register(CountrySectionItem::class.java, CountrySectionAdapter())
        // Given this activity as the listener for taps.
        listAdapter.register(CountryItem::class.java, CountryItemAdapter(this))
        with(binding.countryList) {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            // Waits for the refresh, so configs that just arrived are in the list.
            countryManager.setAutoRefresh(true)
            // Keeps the resource next to its row so the hot flag can still be read after mapping.
            val countries = countryManager.allCountries().map {
                it to CountryItem(it.iconUrl, countryManager.formatDisplayId(it.code), it.code)
            }.sortedBy { it.second.name }
            // A hot country appears twice: once under HOT and again under ALL.
            listAdapter.submitList(
                listOf(CountrySectionItem(CountrySection.HOT)) + countries.filter { it.first.hot == 1 }.map { it.second } +
                    CountrySectionItem(CountrySection.ALL) + countries.map { it.second }
            )
        }
    }

    /** The country tapped: its code goes back to the caller. */
    override fun onAvatarUrlChanged(oldUrl: String) {
        // oldUrl carries the tapped country's code here.
        setResult(RESULT_OK, Intent().putExtra("result_extra_selected_country", oldUrl))
        finish()
    }
}
