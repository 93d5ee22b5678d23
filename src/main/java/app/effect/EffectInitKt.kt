/*
 * Entry points: register a lazy initiator, or build a manager directly.
 */
package app.effect

import app.effect.config.EffectConfig

fun init(initiator: () -> EffectComponent) {
    EffectManager.init(initiator)
}

@Synchronized
fun create(config: EffectConfig): EffectComponent {
    return EffectManager(config)
}
