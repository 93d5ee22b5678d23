/*
 * Data-free singleton subtype of SingletonBase, distinct from EmptyState by identity.
 */
package app.torvarel.model

object EndState : SingletonBase()
