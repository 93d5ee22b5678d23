/*
 * Holds one process-wide effect host: each constructed manager stores itself in the companion's
 * instance and replaces any earlier one. Reading instance before any manager exists runs the
 * stored initiator. If init was never called, the read throws IllegalArgumentException instead.
 * The logger is read from the config on every access.
 */
package app.effect

import app.effect.config.EffectConfig
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.log.Logger

class EffectManager(val config: EffectConfig) : EffectComponent, EffectHost {
    companion object {
        var initiator: (() -> EffectComponent)? = null
            private set

        var instance: EffectHost? = null
            get() {
                if (field == null) {
                    // The initiator is expected to create the manager, which registers itself as instance
                    if (initiator != null) {
                        initiator!!.invoke()
                    } else {
                        throw IllegalArgumentException("Effect no init")
                    }
                }
                return field
            }
            private set

        fun init(initiator: () -> EffectComponent) {
            this.initiator = initiator
        }
    }

    override val logger: Logger
        get() = this.config.logger

    init {
        instance = this
    }

    private val views: HashSet<EffectRenderer> = hashSetOf()

    /**
     * Removing a renderer that is not in the set does nothing.
     */
    override fun detachView(view: EffectRenderer) {
        views.remove(view)
    }
}
