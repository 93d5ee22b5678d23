package userreport

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.zalrirel.data.UserForHelpInfo

/** A page of the user's requests for official help, newest first. */
data class HelpListRes(@SerializedName("records") val records: List<UserForHelpInfo>?)
