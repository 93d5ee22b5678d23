/*
 * Host contract: supplies a logger and lets renderers be detached.
 */
package app.effect

import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.log.Logger

interface EffectHost {
    val logger: Logger
    fun detachView(view: EffectRenderer)
}
