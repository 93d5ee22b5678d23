package app.effect.config

import com.lanlatix.frame.log.Logger
import logconfig.AppLogLogger

/**
 * The app's settings of the effect players (SVGA, MP4, Tencent effects): they log to the app log.
 */
class EffectConfig {
    val logger: Logger = AppLogLogger
}
