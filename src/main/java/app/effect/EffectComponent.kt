/*
 * Memberless marker type that effect setup and creation functions return.
 */
package app.effect

interface EffectComponent {
}
