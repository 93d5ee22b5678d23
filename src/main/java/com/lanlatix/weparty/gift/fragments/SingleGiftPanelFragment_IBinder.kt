/*
 * Copies "extra_from_scene" into SingleGiftPanelFragment.scene. It prefers an int, then a numeric
 * string, then the current scene, then 0. Null arguments keep scene.
 */
package com.lanlatix.weparty.gift.fragments

import com.lanlatix.frame.router.TargetBinder

@Suppress("UNCHECKED_CAST")
class SingleGiftPanelFragment_IBinder : TargetBinder {
    override fun bind(target: Any) {
        (target as SingleGiftPanelFragment).apply {
            scene = this.arguments?.getInt(
                "extra_from_scene",
                this.arguments?.getString("extra_from_scene")?.toIntOrNull()
                    ?: scene ?: 0
            ) ?: scene
        }
    }
}
