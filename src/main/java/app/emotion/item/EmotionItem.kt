/*
 * Sealed base for emotion list entries, so a when over its subclasses can be exhaustive.
 */
package app.emotion.item

sealed class EmotionItem
