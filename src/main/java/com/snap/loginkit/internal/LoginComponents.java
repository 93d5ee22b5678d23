/*
 * Pairs the LoginApi client with a LoginMetrics instance so the two can be injected together as
 * one dependency.
 */
package com.snap.loginkit.internal;

import api.LoginApi;

public class LoginComponents {
    public final LoginApi core;
    public final LoginMetrics metrics;

    public LoginComponents(LoginApi core,
                           LoginMetrics metrics) {
        this.core = core;
        this.metrics = metrics;
    }
}
