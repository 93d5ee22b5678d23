/*
 * Holds one reward entry of a user level config, as read by Gson through the serialized field
 * names and passed between Android components as a Parcelable. The reward name arrives as a JSON
 * string holding several languages. resourceName turns it into text for the current language.
 * writeToParcel and the CREATOR companion must read and write the same fields in the same order.
 */
package com.lanlatix.weparty.module.level.data

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class UserLevelConfigRewardData(
    @SerializedName("rewardResourceType")
    val rewardResourceType: Int,
    @SerializedName("rewardResourceId")
    val rewardResourceId: Long,
    @SerializedName("rewardResourceName")
    val rewardResourceName: String,
    @SerializedName("rewardResourceUrl")
    val rewardResourceUrl: String,
    @SerializedName("dynamicResourceUrl")
    val dynamicResourceUrl: String,
    @SerializedName("rewardDuration")
    val rewardDuration: Long,
    @SerializedName("rewardNum")
    val rewardNum: Long,
    @SerializedName("num")
    val num: Long,
    @SerializedName("jumpId")
    val jumpId: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("source")
    val source: Int,
    @SerializedName("issueToPackage")
    val issueToPackage: Int
) : Parcelable {

    /**
     * Stays null until resourceName is first read. It is not a constructor property, so it is left
     * out of equals, hashCode, copy and the parcel; after a parcel round trip it is parsed again
     * on demand.
     */
    private var rewardResourceNameString: MultiLanguageString? = null

    // Parses the JSON name on first use and caches the result.
    @Suppress("unused")
    val resourceName: String get() {
        // Read on every call while only the parsed object is cached, so a language change shows up
        // on the next read without parsing again.
        val languageCode = LanguageManagerHolder.languageManager?.languageCode
        // An empty name returns "" straight away, without parsing or filling the cache.
        if (rewardResourceName.isEmpty()) {
            return ""
        }
        var nameString = rewardResourceNameString
        if (nameString == null) {
            var tmpString: MultiLanguageString? = null
            try {
                // If parsing throws or gives null, an empty MultiLanguageString is cached in its
                // place, so broken JSON is parsed and logged only once per instance.
                tmpString = gson().fromJson<MultiLanguageString>(
                    rewardResourceName,
                    object : TypeToken<MultiLanguageString>() {}.type
                )
            } catch (e : Exception){
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
            }
            nameString = tmpString?: MultiLanguageString()
            rewardResourceNameString = nameString
        }
        // orEmpty turns a missing translation into "" so callers always get a non-null string.
        return nameString.getString(languageCode).orEmpty()
    }

    /**
     * The write order here is the read order in createFromParcel; a field added, removed or moved
     * must change both, or every later value is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewardResourceType)
        parcel.writeLong(rewardResourceId)
        parcel.writeString(rewardResourceName)
        parcel.writeString(rewardResourceUrl)
        parcel.writeString(dynamicResourceUrl)
        parcel.writeLong(rewardDuration)
        parcel.writeLong(rewardNum)
        parcel.writeLong(num)
        parcel.writeLong(jumpId)
        parcel.writeInt(status)
        parcel.writeLong(id)
        parcel.writeInt(source)
        parcel.writeInt(issueToPackage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLevelConfigRewardData> {
        override fun createFromParcel(parcel: Parcel): UserLevelConfigRewardData {
            // Arguments follow the constructor order, which matches the write order above; the
            // three strings are forced non-null with !!.
            return UserLevelConfigRewardData(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<UserLevelConfigRewardData?> {
            return arrayOfNulls(size)
        }
    }
}
