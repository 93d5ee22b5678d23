/*
 * Copies IdBuyFragment's launch arguments into its fields; when the fragment has no arguments,
 * both fields keep their current values.
 */
package com.lanlatix.weparty.store.id

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import kotlin.text.toLongOrNull

class IdBuyFragment_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val t = target as IdBuyFragment
        t.goodIdInfo = if (t.arguments == null) {
            t.goodIdInfo
        } else {
            t.arguments?.getParcelable<GoodIdInfo>("extra_good_id_info").let {
                if (it is GoodIdInfo) it else null
            }
        }
        t.lastCustomizedId = if (t.arguments == null) {
            t.lastCustomizedId
        } else {
            // A Long under the key is returned directly; a String such as "42" cannot be read by
            // getLong, so its parsed value 42 becomes the default; a missing key falls back to the
            // current field or 0.
            t.arguments?.getString("extra_customized_id_info").let {t.arguments?.getLong("extra_customized_id_info", it?.toLongOrNull() ?: t.lastCustomizedId ?: 0) }
        }
    }
}
