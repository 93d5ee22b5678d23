/*
 * Collects the URLs, product type and animation type for a reward preview through chainable
 * setters. build then chooses a dialog class by product type and passes it the collected values as
 * fragment arguments. Cars, avatar frames, themes and medals each get their own dialog, and every
 * other type falls to OtherPreviewDialog. createDialog is open, so a subclass can map types
 * differently.
 */
package com.lanlatix.weparty.module.preview

import android.os.Bundle
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.operation.activity.ProductTypeConstant

open class PreviewDialogBuilder {
    @JvmField
    var resourceUrl: String? = null

    @JvmField
    var dynamicUrl: String? = null

    @JvmField
    var productType: Int? = null

    @JvmField
    var animType: EffectAnimType? = null

    fun setResourceUrl(url: String?): PreviewDialogBuilder {
        resourceUrl = url
        return this
    }

    fun setDynamicUrl(url: String?): PreviewDialogBuilder {
        dynamicUrl = url
        return this
    }

    fun setProductType(type: Int?): PreviewDialogBuilder {
        productType = type
        return this
    }

    /**
     * The raw int goes through EffectAnimType.fromType, so the field stores the enum form rather
     * than the number.
     */
    fun setAnimType(type: Int?): PreviewDialogBuilder {
        animType = EffectAnimType.fromType(type)
        return this
    }

    open fun createDialog(type: Int): PreviewDialogStarter =
        when (type) {
            ProductTypeConstant.Car.type -> CarPreviewDialog()
            ProductTypeConstant.AvatarFrame.type -> FramePreviewDialog()
            ProductTypeConstant.Theme.type -> ThemePreviewDialog()
            ProductTypeConstant.MEDAL.type -> MedalPreviewDialog()
            else -> OtherPreviewDialog()
        }

    fun build(): PreviewDialogStarter? {
        // A dialog can't be chosen without a product type, so build returns null unless
        // setProductType was given a non-null value.
        val type = this.productType ?: return null
        val dialog = createDialog(type).also {
            // Arguments are attached only when the chosen starter is a BaseDialogFragment. Any
            // other starter comes back without the URLs or the animation type.
            if (it is BaseDialogFragment) {
                it.arguments = Bundle().apply {
                    putString("extra_reward_resource_url", resourceUrl)
                    putString("extra_reward_dynamic_url", dynamicUrl)
                    putSerializable("extra_reward_anim_type", animType)
                }
            }
        }
        return dialog
    }
}
