/*
 * Data-free EmotionItem singleton, so every use shares one instance.
 */
package app.emotion.item

object EmptyEmotionItem : EmotionItem()
