/*
 * Parcelable, Gson-mapped pair of integer width and height for a view.
 */
package app.cocos.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CocosViewSize(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
) : Parcelable
