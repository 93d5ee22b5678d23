/*
 * Stateless singleton with no members; the object itself is the whole value.
 */
package family

object FamilyNoneState
