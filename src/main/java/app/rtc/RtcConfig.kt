/*
 * Immutable bundle of an app id, an Android Context and a log path.
 */
package app.rtc

import android.content.Context

data class RtcConfig(
    val appId: String,
    val context: Context,
    val logPath: String,
)
