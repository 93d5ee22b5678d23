/*
 * Binds the signature row. The signature text and its icon show only when the signature is
 * non-empty. An edit entry appears only on the viewer's own profile and opens the edit-profile
 * page from the current activity.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.setOnClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import app.profile.binding.SignatureBinding
import app.ui.utils.setVisibleIf
import app.photo.ProfileSignatureData

class ProfileSignatureViewBinder : MultiTypeBinder<ProfileSignatureData, BaseViewHolder<SignatureBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<SignatureBinding> {
        val binding = SignatureBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<SignatureBinding>,
        item: ProfileSignatureData
    ) {
        val binding = holder.binding
        binding.signatureView.setVisibleIf(!item.signature.isNullOrEmpty())

        binding.signatureIcon.setVisibleIf(!item.signature.isNullOrEmpty())

        // Assigned even when null, which clears any text a recycled holder showed before.
        binding.signatureView.text = item.signature

        binding.titleClickArea.setVisibleIf(item.uid == ProfileModule.getCurrentUid())

        binding.titleClickArea.setOnClick {
            // The uid is checked again when tapped, so a tap does nothing if the current uid no
            // longer matches the item.
            if (item.uid != ProfileModule.getCurrentUid()) {
                return@setOnClick
            }

            // 修改信息入口
            AppUtil.currentActivity()?.let {
                Router.build(it, "/editProfile").go()
            }
        }
    }
}
