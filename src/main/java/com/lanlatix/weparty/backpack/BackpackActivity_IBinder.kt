package com.lanlatix.weparty.backpack

import com.lanlatix.frame.router.TargetBinder

internal class BackpackActivity_IBinder: TargetBinder {
    override fun bind(target: Any) {
        val activity: BackpackActivity = target as BackpackActivity
        // Read the page index and type from the intent extras, accepting int or numeric string values
        activity.apply {
            // An int extra wins, then a numeric string: "2" gives 2, while "two" or no extra keeps
            // the current value.
            index = if (activity.intent == null) activity.index else activity.intent.getIntExtra("extra_index", activity.intent.getStringExtra("extra_index")?.toIntOrNull() ?: activity.index)
            type = if (activity.intent == null) activity.type else activity.intent.getIntExtra("extra_type", activity.intent.getStringExtra("extra_type")?.toIntOrNull() ?: activity.type)
        }
    }
}
