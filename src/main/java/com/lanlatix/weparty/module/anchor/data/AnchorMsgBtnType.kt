/*
 * Integer codes for message button styles; no lookup from code is defined.
 */
package com.lanlatix.weparty.module.anchor.data

enum class AnchorMsgBtnType(val type: Int) {
    Normal(0),//普通按钮
    Strong(1),//强按钮
    Radio(2);//电台按钮

    companion object {
    }
}
