/*
 * Copies the two ints written by TypeBackpackFragment.newInstance from the arguments into index
 * and goodType. Each key is read as an int first, then as a parsed string, and otherwise the field
 * keeps its current value.
 */
package com.lanlatix.weparty.backpack.fragment

import com.lanlatix.frame.router.TargetBinder

class TypeBackpackFragment_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val ____target = target as TypeBackpackFragment

        // A string argument is parsed as the fallback when no int is stored under the key
        ____target.index =
            if(____target.arguments != null) {
                // For example, a string "1" stored under the key is not an int, so getInt returns
                // the default, which is the parsed value 1.
                ____target.arguments?.getInt("extra_backpack_index", ____target.arguments?.getString("extra_backpack_index")?.toIntOrNull()  ?: ____target.index) ?: ____target.index
            } else {
                ____target.index
            } 

        ____target.goodType =
            if(____target.arguments != null) {
                ____target.arguments?.getInt("extra_backpack_type", ____target.arguments?.getString("extra_backpack_type")?.toIntOrNull()  ?: ____target.goodType) ?: ____target.goodType
            } else {
                ____target.goodType
            }   
    }
}
