/*
 * Holds one reward entry that Gson fills from the keys in its SerializedName annotations. It also
 * turns its display name, stored as a JSON string of per-language values, into the text for one
 * language. Equality, hashing and the string form cover all nine fields, so two items read from
 * the same JSON compare equal.
 */
package app.im.session

import android.util.Log
import com.lanlatix.frame.data.json.GsonExtKt
import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class ActivityRewardItem(
    @SerializedName("issueToPackage")
    val issueToPackage: Int,
    @SerializedName("num")
    val num: Int,
    @SerializedName("rewardNum")
    val rewardNum: Long?,
    @GsonNullable
    @SerializedName("rewardDuration")
    val rewardDuration: Long?,
    @GsonNullable
    @SerializedName("rewardEffectTime")
    val rewardEffectTime: Long?,
    @GsonNullable  // 使用GsonNullable注解
    @SerializedName("rewardResourceId")
    val rewardResourceId: Int,
    @SerializedName("rewardResourceType")
    val rewardResourceType: String,
    @SerializedName("rewardResourceUrl")
    val rewardResourceUrl: String,
    @SerializedName("rewardResourceName")
    val rewardResourceName: String
) {

    /**
     * Parses rewardResourceName as a MultiLanguageString with the shared Gson instance and returns
     * its value for the given language. An empty name, a parse error (logged under tag_gson), a
     * missing language or any other exception each yield an empty string, so callers never receive
     * null.
     */
    fun getLocalizedName(language: String): String {
        return try {
            // The early return skips the Gson call when there is no name to parse.
            if (this.rewardResourceName.isEmpty()) return ""
            // 使用 GSON 将 JSON 字符串解析为对象
            val json = this.rewardResourceName
            // The inner catch covers only parse errors. If Gson returns something that is not a
            // MultiLanguageString, the cast below throws, and the outer catch returns an empty
            // string.
            val multiLanguage = try {
                val gson = GsonExtKt.getGson()
                gson.fromJson<Any>(json, object : TypeToken<MultiLanguageString>() {}.type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:${e}")
                null
            } as MultiLanguageString?
            // 获取指定语言的值，如果不存在则返回空字符串
            multiLanguage?.getString(language) ?: ""
        } catch (ignore: Exception) {
            ""
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityRewardItem) return false
        if (issueToPackage != other.issueToPackage) return false
        if (num != other.num) return false
        if (rewardNum != other.rewardNum) return false
        if (rewardDuration != other.rewardDuration) return false
        if (rewardEffectTime != other.rewardEffectTime) return false
        if (rewardResourceId != other.rewardResourceId) return false
        if (rewardResourceType != other.rewardResourceType) return false
        if (rewardResourceUrl != other.rewardResourceUrl) return false
        if (rewardResourceName != other.rewardResourceName) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, each step multiplying by 31. Null optional
     * Longs add 0, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = issueToPackage
        result = 31 * result + num
        result = 31 * result + (rewardNum?.hashCode() ?: 0)
        result = 31 * result + (rewardDuration?.hashCode() ?: 0)
        result = 31 * result + (rewardEffectTime?.hashCode() ?: 0)
        result = 31 * result + rewardResourceId
        result = 31 * result + rewardResourceType.hashCode()
        result = 31 * result + rewardResourceUrl.hashCode()
        result = 31 * result + rewardResourceName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityRewardItem(issueToPackage=$issueToPackage, num=$num, rewardNum=$rewardNum, rewardDuration=$rewardDuration, rewardEffectTime=$rewardEffectTime, rewardResourceId=$rewardResourceId, rewardResourceType=$rewardResourceType, rewardResourceUrl=$rewardResourceUrl, rewardResourceName=$rewardResourceName)"
    }
}
