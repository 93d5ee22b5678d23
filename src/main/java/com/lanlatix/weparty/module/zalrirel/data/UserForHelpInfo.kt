package com.lanlatix.weparty.module.zalrirel.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * Data class representing information for user protection or assistance.
 *
 * @property id Unique identifier for this help info.
 * @property reportTypeScene Scene type related to the report.
 * @property reasonType Reason type for reporting.
 * @property status Current status of the report, one of the STATUS_ constants.
 * @property createTime Timestamp when this info was created, in milliseconds.
 * @property uid User ID related to this help info.
 * @property reportedUid ID of the user who is being reported.
 * @property reportedName Name of the reported user.
 * @property reportedUrl URL related to the reported user.
 * @property reportedRoomId ID of the reported room; greater than 0 when a room is reported.
 * @property reportedRoomName Name of the reported room.
 * @property reportedRoomCover Cover of the reported room.
 */
data class UserForHelpInfo(
    @SerializedName(value = "id") val id: Long,
    @SerializedName(value = "reportType") val reportTypeScene: Int,
    @SerializedName(value = "reasonType") val reasonType: Int,
    @SerializedName(value = "status") val status: Int,
    @SerializedName(value = "createTime") val createTime: Long,
    @SerializedName(value = "uid") val uid: Long,
    @SerializedName(value = "reportedUid") val reportedUid: Long,
    @SerializedName(value = "reportedName") @GsonNullable val reportedName: String?,
    @SerializedName(value = "reportedUrl") @GsonNullable val reportedUrl: String?,
    @SerializedName(value = "reportedRoomId") val reportedRoomId: Long,
    @SerializedName(value = "reportedRoomName") @GsonNullable val reportedRoomName: String?,
    @SerializedName(value = "reportedRoomCover") @GsonNullable val reportedRoomCover: String?
) : Parcelable {

    /**
     * Converts createTime to number of days since epoch.
     * (Note: using 1000 * 60 * 60 * 24 which equals milliseconds in a day)
     */
    val day: Long
        get() = createTime / (1000 * 60 * 60 * 24)

    /**
     * Returns true if this info is related to a reported room.
     */
    val isReportRoom: Boolean
        get() = reportedRoomId > 0

    override fun describeContents(): Int {
        // Typically returns 0 unless File descriptors are included in the parcel.
        return 0
    }

    /**
     * Field order here is the parcel layout. createFromParcel reads in exactly this order, so
     * adding, removing or reordering a field must change both, or later reads pick up shifted
     * values (an Int read where a Long was written).
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(reportTypeScene)
        out.writeInt(reasonType)
        out.writeInt(status)
        out.writeLong(createTime)
        out.writeLong(uid)
        out.writeLong(reportedUid)
        // writeString accepts null and readString gives null back, so the nullable name, URL and
        // room fields survive the round trip.
        out.writeString(reportedName)
        out.writeString(reportedUrl)
        out.writeLong(reportedRoomId)
        out.writeString(reportedRoomName)
        out.writeString(reportedRoomCover)
    }

    companion object {
        /** Status constants */
        const val STATUS_UNHANDLED = 0
        /**
         * Values compared against status; STATUS_UNHANDLED (0) is also what an Int field holds
         * when JSON omits it.
         */
        const val STATUS_PUNISHED = 1
        const val STATUS_NOT_HANDLE = 2
        const val STATUS_INFLICTION = 3
        const val STATUS_LACK_OF_EVIDENCE = 4
        const val STATUS_REVIEW = 5

        @JvmField
        val CREATOR: Parcelable.Creator<UserForHelpInfo> = InfoCreator()
    }

    /**
     * Creator helper class for Parcelable.
     */
    class InfoCreator : Parcelable.Creator<UserForHelpInfo> {
        override fun newArray(size: Int): Array<UserForHelpInfo?> {
            // Elements start as null and are filled in as items are read.
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): UserForHelpInfo {
            // Named arguments are evaluated in the order written, so this list must match the
            // write order in writeToParcel exactly.
            return UserForHelpInfo(
                id = parcel.readLong(),
                reportTypeScene = parcel.readInt(),
                reasonType = parcel.readInt(),
                status = parcel.readInt(),
                createTime = parcel.readLong(),
                uid = parcel.readLong(),
                reportedUid = parcel.readLong(),
                reportedName = parcel.readString(),
                reportedUrl = parcel.readString(),
                reportedRoomId = parcel.readLong(),
                reportedRoomName = parcel.readString(),
                reportedRoomCover = parcel.readString()
            )
        }
    }
}
