/*
 * Pairs a global config type with a mutable open flag.
 */
package room.protocol

import com.lanlatix.weparty.config.GlobalConfigType

data class RoomConfigSwitchData(val configType: GlobalConfigType, var open: Boolean)
