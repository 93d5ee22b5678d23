package com.lanlatix.weparty.backpack.fragment

import com.lanlatix.frame.router.TargetBinder

class BackpackFragment_IBinder : TargetBinder {
    override fun bind(target: Any) {
        // With no arguments, or no "extra_using_tab_type" entry, type keeps the value it already
        // holds.
        val ____target = target as BackpackFragment

        // A string argument is parsed as the fallback when no int is stored under the key
        ____target.type =
            if(____target.arguments != null) {
                // A stored string that is not a number also leaves type unchanged.
                ____target.arguments?.getInt("extra_using_tab_type", ____target.arguments?.getString("extra_using_tab_type")?.toIntOrNull()  ?: ____target.type) ?: ____target.type
            } else {
                ____target.type
            }   
    }
}
