/*
 * Closed base type, so a when over its subtypes can be exhaustive without else.
 */
package app.ixsatec.model

sealed class EldeViaResult
