/*
 * Inflates a ChatDetailBinding with the given activity's layout inflater each time it is invoked,
 * returned as a SessionDetailBinding.
 */
package com.lanlatix.weparty.message.sessiondetail

import androidx.appcompat.app.AppCompatActivity
import binding.SessionDetailBinding
import message.ui.binding.ChatDetailBinding

class ViewBindingInitializer(
    private val activity: AppCompatActivity,
) : () -> SessionDetailBinding {
    override fun invoke(): SessionDetailBinding {
        return ChatDetailBinding.inflate(activity.layoutInflater)
    }
}
