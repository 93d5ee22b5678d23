/*
 * Sealed root of every op payload; subclasses must sit in this package and module.
 */
package app.cocos.data

sealed class GameOpData
