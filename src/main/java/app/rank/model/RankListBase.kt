/*
 * Declares an empty sealed root type for rank list models.
 */
package app.rank.model

sealed class RankListBase
