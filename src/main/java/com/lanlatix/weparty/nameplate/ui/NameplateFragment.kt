/*
 * Shows one list of nameplates from the activity-scoped NameplateViewModel in a three-column grid.
 * It passes each tap that the item binder reports on to the listener it was given. Whether it
 * shows the obtained or the unobtained list is fixed when it starts observing, so setObtained has
 * to be called before then.
 */
package com.lanlatix.weparty.nameplate.ui

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.nameplate.R
import com.lanlatix.weparty.nameplate.ui.viewbinder.NameplateActionListener
import com.lanlatix.weparty.nameplate.viewbinder.NamePlateViewBinder
import com.lanlatix.weparty.nameplate.viewbinder.NameplateCallback
import com.lanlatix.weparty.nameplate.viewbinder.NameplateData
import com.lanlatix.weparty.nameplate.viewmodel.NameplateViewModel

/**
 * One page of the nameplate wall: the obtained or the not-obtained nameplates of the wall's
 * view model, whose taps go to the wall's listener.
 */
class NameplateFragment : BaseFragment(R.layout.fragment_nameplate), NameplateCallback {

    /**
     * Every fragment of the same activity that asks for NameplateViewModel gets this instance.
     */
    private val viewModel: NameplateViewModel by activityViewModels()

    private val adapter = RecyclerAdapter()

    /**
     * Read once, in observeViewModel. The default, false, selects the unobtained list.
     */
    private var obtained = false

    /**
     * Null until setOnNameplateClick is called, so taps before then are dropped.
     */
    private var listener: NameplateActionListener? = null

    fun setObtained(obtained: Boolean) {
        this.obtained = obtained
    }

    fun setOnNameplateClick(listener: NameplateActionListener) {
        this.listener = listener
    }

    override fun initViews() {
        // The binder gets this fragment as its NameplateCallback, which is how taps reach the
        // forwarding methods below.
        adapter.register(NameplateData::class.java, NamePlateViewBinder(this))
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@NameplateFragment.adapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        val items = if (obtained) viewModel.getObtainedItemsLiveData() else viewModel.getUnobtainedItemsLiveData()
        items.observe(viewLifecycleOwner) {
            // A null list shows as empty. The whole list is replaced and redrawn on each update.
            adapter.setItems(it.orEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    override fun onNameplatePreview(nameplate: Nameplate) {
        listener?.onNameplatePreview(nameplate)
    }

    override fun onNameplateTakeOn(nameplate: Nameplate) {
        listener?.onNameplateTakeOn(nameplate)
    }

    override fun onNameplateTakeOff(nameplate: Nameplate) {
        listener?.onNameplateTakeOff(nameplate)
    }

    override fun onNameplateSwap(oldNameplate: Nameplate, newNameplate: Nameplate) {
        listener?.onNameplateSwap(oldNameplate, newNameplate)
    }
}
