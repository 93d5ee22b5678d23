/*
 * Copies "extra_type" and "extra_index" from the fragment arguments into `type` and `tabIndex`,
 * keeping the current value when they are absent.
 */
package com.lanlatix.weparty.store

import com.lanlatix.frame.router.TargetBinder

class TypeStoreFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        target as TypeStoreFragment
        target.apply {
            // A numeric string is parsed; otherwise getInt reads an int value.
            this.type = arguments?.let {
                (it.getString("extra_type")?.toIntOrNull() ?: this.type)
                    .let { type -> it.getInt("extra_type", type) }
            }?:this.type
        }
        target.apply {
            this.tabIndex = arguments?.let {
                (it.getString("extra_index")?.toIntOrNull() ?: this.tabIndex)
                    .let { index -> it.getInt("extra_index", index) }
            }?:this.tabIndex
        }
    }
}
