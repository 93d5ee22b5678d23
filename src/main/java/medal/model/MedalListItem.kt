/*
 * Sealed, so every implementation lives in this module and package and a when over rows can be
 * exhaustive.
 */
package medal.model

sealed interface MedalListItem
