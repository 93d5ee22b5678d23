/*
 * Copies the scene, button texts and preview-count flag from a GoodPreviewDialog's arguments into
 * its fields, keeping the current values when the arguments are null.
 */
package com.lanlatix.weparty.store.dialog

import com.lanlatix.frame.router.TargetBinder

internal class GoodPreviewDialog_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val t = target as GoodPreviewDialog
        // Bundle.getInt returns the default when the key holds a String, so a numeric string such
        // as "3" still gives 3.
        t.type = t.arguments?.getInt("extra_scene", t.arguments?.getString("extra_scene")?.toIntOrNull() ?: t.type) ?: t.type
        t.leftButtonText = t.arguments?.getString("left_button") ?: t.leftButtonText
        t.rightButtonText = t.arguments?.getString("right_button") ?: t.rightButtonText
        // With arguments present but no key, a null flag becomes false.
        t.showPreviewNum = t.arguments?.getBoolean(
            "extra_show_preview_num",
            t.arguments?.getString("extra_show_preview_num")?.toBoolean() ?: t.showPreviewNum ?: false
        ) ?: t.showPreviewNum
    }
}
