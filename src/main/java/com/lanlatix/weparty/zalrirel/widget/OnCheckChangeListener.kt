/*
 * Callback receiving the checked choice models after a tap changes selection.
 */
package com.lanlatix.weparty.zalrirel.widget

import chat.choice.ChatChoiceModel

interface OnCheckChangeListener {
    fun onCheckedChanged(modelList: List<ChatChoiceModel>)
}
