/*
 * Holds fixed host lists that NetworkConfig chooses from, plus gatewayHost, whose value is
 * recomputed on each read from the debug flag.
 */
package com.lanlatix.weparty.network

import platform.AppConfigs

object HostConfig {
    val apiHosts = listOf("api.brand-eight.example")

    val fungoBackHosts = listOf("back.brand-nine.example")

    val whitelistHosts = listOf(
        "brand-one.example",
        "brand-two.example",
        "brand-three.example",
        "brand-four.example",
        "brand-five.example",
        "brand-six.example",
        "brand-seven.example",
        "brand-eight.example"
    )

    /**
     * With the debug flag set this is the first apiHosts entry, so apiHosts must stay non-empty;
     * otherwise a fixed gateway-test host is returned.
     */
    val gatewayHost: String
        get() = if (AppConfigs.Debug.isDebug()) {
            apiHosts[0]
        } else {
            "gateway-test.brand-five.example"
        }
}
