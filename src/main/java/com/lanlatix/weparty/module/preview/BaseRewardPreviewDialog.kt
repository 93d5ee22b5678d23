/*
 * Abstract base for full-screen reward preview dialogs: onCreate copies the resource url, dynamic
 * url and animation type from the fragment arguments into public fields that subclasses read when
 * they build their views, and startPreview shows the dialog under the tag given to the
 * constructor.
 */
package com.lanlatix.weparty.module.preview

import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectAnimType

abstract class BaseRewardPreviewDialog(@LayoutRes layoutRes: Int, tag: String) : BaseDialogFragment(layoutRes), PreviewDialogStarter {

    var resourceUrl: String? = null
    var dynamicUrl: String? = null
    var animType: EffectAnimType? = null

    private val previewTag: String = tag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resourceUrl = arguments?.getString("extra_reward_resource_url")
        dynamicUrl = arguments?.getString("extra_reward_dynamic_url")
        // API 33 and up use the typed overload; older releases cast safely, so a wrong-typed value
        // becomes null instead of throwing.
        animType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("extra_reward_anim_type", EffectAnimType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("extra_reward_anim_type") as? EffectAnimType
        }
    }

    override fun startPreview(fragmentManager: FragmentManager) {
        // Uses the tag passed to the constructor
        show(fragmentManager, previewTag)
    }
}
