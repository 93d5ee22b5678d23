/*
 * Shows a three-column grid of country codes and returns the tapped code to whoever started it.
 * SelectCountryActivity_IBinder fills countryList and selectedCountry from the launching intent.
 * initListeners turns them into CountryItem rows, marking the row whose code equals
 * selectedCountry. A tap reaches onCountrySelected through SelectCountryItemViewBinder, which
 * moves the selection, sets the result and closes the screen.
 */
package com.lanlatix.weparty.country

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.binding2.SelectCountryBinding
import model.CountryItem
import com.lanlatix.frame.base.fastLazy

class SelectCountryActivity : BaseActivity(), SelectCountryItemViewBinder.OnCountrySelectedListener {

    /**
     * Stays null when the intent carried no list extra, and then the grid is left empty.
     */
    var countryList: List<String>? = null

    var selectedCountry: String? = null

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        SelectCountryBinding.inflate(layoutInflater)
    }

    private val listAdapter by fastLazy {
        MultiTypeListAdapter<CountryItem>()
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        listAdapter.register(CountryItem::class.java, SelectCountryItemViewBinder(this))
        with(binding.countryList) {
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            adapter = listAdapter
            // Turned off so the notifyItemChanged calls in onCountrySelected redraw cells without
            // the default change animation.
            itemAnimator = null
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Relies on countryList and selectedCountry already being injected: each code becomes one
        // item, selected only when it equals selectedCountry.
        countryList?.let { list ->
            listAdapter.addAll(list.map { countryCode ->
                CountryItem(countryCode, countryCode == selectedCountry)
            })
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun onCountrySelected(countryCode: String) {
        val adapter = listAdapter
        // Only rows whose selected flag flips are refreshed: with A selected, tapping C refreshes
        // positions 0 and 2 and leaves B untouched.
        val changedPositions = ArrayList<Int>()
        adapter.items.forEachIndexed { index, item ->
            val countryItem = item as? CountryItem
            if (countryItem != null) {
                if (countryItem.countryCode == countryCode) {
                    countryItem.selected = true
                    changedPositions.add(index)
                } else if (countryItem.selected) {
                    countryItem.selected = false
                    changedPositions.add(index)
                }
            }
        }
        changedPositions.forEach { position ->
            adapter.notifyItemChanged(position)
        }
        val result = Intent().apply {
            // This key must match the one SelectCountryContract.parseResult reads back.
            putExtra("result_extra_selected_country", countryCode)
        }
        setResult(RESULT_OK, result)
        finish()
    }

}
