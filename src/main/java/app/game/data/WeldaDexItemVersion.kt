/*
 * Gson-mapped item version record with version name and code, a minimum client version and a
 * resource URL.
 */
package app.game.data

import com.google.gson.annotations.SerializedName

data class WeldaDexItemVersion(
    @SerializedName("version") val version: String,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("minClientVersion") val minClientVersion: Int,
    @SerializedName("resourceUrl") val resourceUrl: String,
) {
    /**
     * Prints every property, including the full resourceUrl.
     */
    override fun toString(): String {
        // This is logged under the WeldaDexItemVersionData label.
        return "WeldaDexItemVersionData(version=$version, versionCode=$versionCode, minClientVersion=$minClientVersion, resourceUrl=$resourceUrl)"
    }
}
