/*
 * Shows the shop's skins in a two-column grid and lets the user switch to one. onPreInit sets the
 * content view, registers the row adapter and wires the refresh layout. initListeners then starts
 * the first load. initData observes skinListLiveData; each list it receives ends the refresh
 * indicator, hides the loading dialog and is submitted to the adapter. Picking a skin shows the
 * loading dialog, sends a use request and toasts its result. On failure it only hides the dialog;
 * on success it reloads the list.
 */
package com.lanlatix.weparty.skin

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.level.log.ToastHelper
import app.skin.SkinGoodListener
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dpToPx
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import skinbinding.ActivitySkinListBinding
import com.lanlatix.weparty.module.skin.data.SkinGoodInfo
import com.lanlatix.weparty.module.skin.data.SkinUseStatus
import com.lanlatix.weparty.module.skin.data.UserSkinOpType
import com.lanlatix.weparty.skin.viewmodel.SkinListViewModel
import com.lanlatix.weparty.skin.viewmodel.SkinViewModelFactory
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import platform.ApiResult as Result
import skin.ui.SkinAdapter

class SkinListActivity : BaseActivity(), SkinGoodListener {

    companion object{
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySkinListBinding.inflate(layoutInflater)
    }

    private val skinViewModel: SkinListViewModel by viewModels{ SkinViewModelFactory() }

    private val listAdapter by lazy {
        MultiTypeListAdapter<DiffItem>(SkinItemDiffCallback())
    }

    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        // SkinListItemData rows are bound by SkinAdapter, which receives this activity; the
        // activity implements SkinGoodListener.
        listAdapter.register(
            SkinListItemData::class.java,
            SkinAdapter(this)
        )
        binding.recyclerView.adapter = listAdapter
        var lmg = GridLayoutManager(this,2)
        binding.recyclerView.layoutManager = lmg
        // The decoration's span count of 2 matches the layout manager's two columns.
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(2,8.dpToPx(),8.dpToPx(),true))
        binding.refreshLayout.setOnRefreshListener {
            requestRefresh()
        }
        // Pull-to-refresh is off, so loads start only from code: the first load and the reload
        // after a skin is applied.
        binding.refreshLayout.setEnableRefresh(false)
    }

    override fun initListeners() {
        super.initListeners()
        // The first load goes through the refresh layout so its indicator shows until the list
        // arrives; with pulling turned off the layout starts none, so the list is asked for here.
        if (!binding.refreshLayout.autoRefresh()) requestRefresh()
    }

    override fun initData() {
        super.initData()
        // One observer handles every load, so it ends whichever indicator the load started: the
        // refresh indicator on the first load, or the loading dialog after a skin change.
        skinViewModel.skinListLiveData.observe(this){
            binding.refreshLayout.finishRefresh()
            dismissLoading()
            listAdapter.submitList(it)
        }
    }

    override fun onSkinSelected(skinGoodInfo: SkinGoodInfo) {
        // A skin that is already in use needs no request
        if(skinGoodInfo.status == SkinUseStatus.IN_USE.status)return
        showLoading()
        // Each tap observes the LiveData returned by that call, so each request gets its own
        // observer tied to this activity's lifecycle.
        skinViewModel.useSkin(skinGoodInfo, UserSkinOpType.USE).observe(this) {
            ToastHelper.showResult(it)
            if (it is Result.Failure) {
                dismissLoading()
            } else if (it is Result.Success) {
                requestRefresh()
            }
        }

    }

    // 查询商城皮肤列表
    private fun requestRefresh(){
        skinViewModel.getAppSkinList()
    }

}
