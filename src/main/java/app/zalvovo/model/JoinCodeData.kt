/*
 * Pairs a join code with an expiry timestamp, expiredTs; equality needs both to match, and the
 * hand-written toString, equals and hashCode replace the ones the data class would generate.
 */
package app.zalvovo.model

data class JoinCodeData(
    val code: String,
    val expiredTs: Long
) {
    override fun toString(): String {
        return "JoinCodeData(code=$code, expiredTs=$expiredTs)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinCodeData) return false

        if (code != other.code) return false
        if (expiredTs != other.expiredTs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + expiredTs.hashCode()
        return result
    }
}
