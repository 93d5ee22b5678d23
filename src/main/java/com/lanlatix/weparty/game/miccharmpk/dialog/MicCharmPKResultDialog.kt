/*
 * Shows the results of the last mic charm PK in a list and closes on its button. initViews
 * registers ResultBinder for MicCharmPKResult items and sets up the RecyclerView. loadData asks
 * the view model for the results once and either fills the adapter or shows a request failure
 * toast.
 */
package com.lanlatix.weparty.game.miccharmpk.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.ui.binding2.PkResultItemBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.DialogMicCharmPkResultBinding
import com.lanlatix.weparty.game.miccharmpk.viewmodel.MicCharmPKViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.game.data.MicCharmPKResult
import com.lanlatix.weparty.module.profile.ProfileModule
import platform.ApiResult

/** "/game/mic_charm_pk/result": the last mic charm PK's seated users, highest charm first. */
class MicCharmPKResultDialog : BaseDialogFragment(R.layout.dialog_mic_charm_pk_result) {

    private val binding by viewBinding(DialogMicCharmPkResultBinding::bind)

    private val viewModel by viewModels<MicCharmPKViewModel> { GameViewModelFactory() }

    private val listAdapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        listAdapter.register(MicCharmPKResult::class.java, ResultBinder())
        binding.rvResult.layoutManager = LinearLayoutManager(context)
        binding.rvResult.adapter = listAdapter
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun loadData() {
        super.loadData()
        viewModel.getMicCharmPKResult().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // The whole list is replaced and redrawn; an empty result leaves the list
                    // empty.
                    listAdapter.setItems(it.value)
                    listAdapter.notifyDataSetChanged()
                }
                is ApiResult.Failure -> ToastHelper.showRequestFailure(it)
            }
        }
    }

    private class ResultBinder : MultiTypeBinder<MicCharmPKResult, BaseViewHolder<PkResultItemBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(PkResultItemBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<PkResultItemBinding>, item: MicCharmPKResult) {
            // The profile may not be known for this uid; the name then falls back to the uid's
            // digits, and the avatar is given a null url.
            val user = ProfileModule.getUserInfo(item.uid)
            // Ranks come from the row's adapter position, so the first row shows 1 and ranks
            // follow the order of the list the server returned.
            holder.binding.rankText.text = (holder.bindingAdapterPosition + 1).toString()
            holder.binding.nameText.text = user?.name ?: item.uid.toString()
            holder.binding.avatarView.setImageUrl(user?.url)
            // The charm value is shown in the view named diamondsText.
            holder.binding.diamondsText.text = item.charm.toString()
        }
    }
}
