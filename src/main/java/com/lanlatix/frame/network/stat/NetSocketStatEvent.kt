/*
 * Describes a net_socket statistics event for long-connection connects and messages. Its fields
 * are set through Extras, and its three nested StatisticsAction enums supply coded values.
 */
package com.lanlatix.frame.network.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class NetSocketStatEvent(override val action: StatisticsAction) : BaseStatEvent("net_socket") {

    val connectResult = Extra("connect_result")

    val error = Extra("error")

    val code = Extra("code")
    val reason = Extra("reason")

    val type = Extra("type")

    val uri = Extra("uri")

    val seqId = Extra("seq_id")

    /**
     * Connect outcomes in order: connected "0", closing "1", closed "2" and failure "3".
     */
    enum class ConnectResult(override val value: String, val desc: String) : StatisticsAction {
        CONNECTED("0", "已连接"),
        CLOSING("1", "连接关闭中"),
        CLOSED("2", "连接已关闭"),
        FAILURE("3", "连接异常")
    }

    enum class Action(override val value: String, val desc: String) : StatisticsAction {
        CONNECT("connect","网络连接"),
        MSG("msg","消息")
    }

    /**
     * The direction of a message: send is "0" and receive is "1".
     */
    enum class Type(override val value: String,val desc: String) : StatisticsAction {
        SEND("0","发送"),
        RECEIVE("1","接收")
    }
}
