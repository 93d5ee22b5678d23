/*
 * Sealed base type for the data payload that NativeToGameOpData carries.
 */
package app.zalvovo.model

sealed class GameOpPayload()
