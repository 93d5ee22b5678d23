/*
 * Dialog with a close button. Once loaded, it fetches the family rule config and fills the rule
 * text with the coin cost of creating a family and the free VIP level.
 */
package com.lanlatix.weparty.family.help

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import kotlinx.coroutines.launch
import platform.ApiResult

/** "/family/rank_reward": the family rules, with what creating a family costs as the server's rule says. */
class FamilyRuleDialog : BaseDialogFragment(R.layout.dialog_family_rule) {

    override fun initViews() {
        super.initViews()
        requireView().findViewById<TextView>(R.id.family_rule_close).setOnClickListener { dismiss() }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            // On a failed request or null data the coroutine returns, and the text keeps its
            // layout default.
            val config = (FamilyHttpServiceProvider().getFamilyRule() as? ApiResult.Success)?.value?.data ?: return@launch
            // view?. skips the update when the view is already gone by the time the response
            // arrives.
            view?.findViewById<TextView>(R.id.family_rule_text)?.text =
                getString(R.string.family_rule_create, config.createFamilyCoins, config.freeVipLevel)
        }
    }
}
