/*
 * Sealed root for blacklist rows, either user entries or empty/error placeholders.
 */
package setting.model

sealed class BlackListDataBase
