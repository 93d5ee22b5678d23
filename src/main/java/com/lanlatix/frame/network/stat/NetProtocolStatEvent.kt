/*
 * Describes a net_protocol statistics event for an HTTP call or a long-connection send or connect,
 * with its fields held as Extras. getError turns a failed record into a StatClientError keyed by
 * host and uri.
 */
package com.lanlatix.frame.network.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatClientError
import com.lanlatix.frame.statistics.StatisticsAction
import org.json.JSONObject

class NetProtocolStatEvent(override val action: StatisticsAction) : BaseStatEvent("net_protocol") {

    val seqId = Extra("seq_id")
    val uri = Extra("uri")
    val code = Extra("code")
    val serverCode = Extra("server_code")
    val duration = Extra("duration")
    val errorExtra = Extra("error")
    val host = Extra("host")

    var protocol = Extra("protocol")
    var newVersion = Extra("new_version")

    override fun getError(): StatClientError? {
        // A code of 200 counts as success and yields no error.
        if (code.getValue() == 200)
            return null
        // A missing uri means no error is built at all, while a missing host only leaves an empty
        // prefix, so host null and uri "u" give the key "/u".
        val uri = uri.getValue()?.toString() ?: return null
        // A call recorded with the error "Canceled" is not reported as a failure.
        if (errorExtra.getValue() == "Canceled")
            return null
        val host = host.getValue()?.toString() ?: ""
        // For example, code 500 with error "timeout" gives the message
        // {"code":500,"error":"timeout"} under the key "h/u".
        val error = JSONObject().apply {
            put("code", code.getValue())
            put("error", errorExtra.getValue())
        }
        return StatClientError("$host/$uri",error.toString())
    }

    enum class Action(override val value: String,val desc: String) : StatisticsAction {
        HTTP("http","http"),
        SOCKET_MSG("socket_msg","长链接发送消息"),
        SOCKET_CONNECT("socket_connect","长链接链接")
    }
}
