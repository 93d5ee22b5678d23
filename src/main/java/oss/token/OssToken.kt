/*
 * Holds an id, key and session token with their expiry, given as seconds and as a GMT-format
 * string, and gives them value semantics through hand-written equals, hashCode and toString.
 */
package oss.token

class OssToken(
    val secretId: String,
    val secretKey: String,
    val token: String,
    //Token 预计的过期时间
    val expiredTimeS: Long,
    //token 有效日期
    val expirationInGMTFormat: String
) {
    /**
     * Tokens are equal only when all five fields match; an identity check comes first as a
     * shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OssToken) return false

        if (secretId != other.secretId) return false
        if (secretKey != other.secretKey) return false
        if (token != other.token) return false
        if (expiredTimeS != other.expiredTimeS) return false
        if (expirationInGMTFormat != other.expirationInGMTFormat) return false

        return true
    }

    /**
     * Folds the five field hashes with multiplier 31 in declaration order, keeping it consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = secretId.hashCode()
        result = 31 * result + secretKey.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + expiredTimeS.hashCode()
        result = 31 * result + expirationInGMTFormat.hashCode()
        return result
    }

    override fun toString(): String =
        "OssToken(secretId=$secretId, secretKey=$secretKey, token=$token, expiredTimeS=$expiredTimeS, expirationInGMTFormat=$expirationInGMTFormat)"
}
