/*
 * Data-free singleton subtype of SingletonBase, compared by identity in when branches.
 */
package app.torvarel.model

object EmptyState : SingletonBase()
