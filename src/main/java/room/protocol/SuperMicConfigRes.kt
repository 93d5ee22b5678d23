package room.protocol

import com.google.gson.annotations.SerializedName

/** Whether the super mic (the VIP seat) is open on the server. */
data class SuperMicConfigRes(@SerializedName("configStatus") val configStatus: Boolean)
