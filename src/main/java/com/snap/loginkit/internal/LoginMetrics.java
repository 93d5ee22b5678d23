/*
 * Holds the operational metric queue used for Login Kit metrics.
 */
package com.snap.loginkit.internal;

import com.snap.corekit.metrics.MetricQueue;
import com.snap.corekit.metrics.models.OpMetric;

public class LoginMetrics {

    /**
     * Version string with dots replaced by underscores, so "3.0.0" becomes "3_0_0".
     */
    public static final String VERSION_KEY = "3.0.0".replace('.', '_');
    public final MetricQueue<OpMetric> metricsClient;

    public LoginMetrics(MetricQueue<OpMetric> metricsClient) {
        this.metricsClient = metricsClient;
    }

}
