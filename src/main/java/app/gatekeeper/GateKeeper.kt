/*
 * Holds a named on/off flag with value equality: instances with the same name and enabled state
 * compare equal and hash alike.
 */
package app.gatekeeper

class GateKeeper(
    val name: String,
    val enabled: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GateKeeper) return false
        return name == other.name && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GateKeeper(name=$name, value=$enabled)"
    }

}
