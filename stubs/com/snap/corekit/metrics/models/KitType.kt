// Stand-in for the Snap kit's metric models (see ../../CoreKit.kt).
package com.snap.corekit.metrics.models

enum class KitType { LOGIN_KIT }

class OpMetric(val name: String)

/** The batch of events that app.metrics.api.SkateMetricsService posts. */
class ServerEventBatch
