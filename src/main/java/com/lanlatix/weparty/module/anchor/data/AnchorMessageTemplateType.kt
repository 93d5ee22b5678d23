/*
 * Integer codes for message template kinds, where 0 means no template.
 */
package com.lanlatix.weparty.module.anchor.data

enum class AnchorMessageTemplateType(val type: Int) {
    Non(0),//模板不存在
    Normal(1),//模板普通消息体
    Radio(2);//模板电台消息体

    companion object {
    }
}
