/*
 * Red-packet variant that pairs an on/off flag with a timestamp.
 */
package app.redpacket

class FlagWithTimestamp(
        val enabled: Boolean,
        val timestamp: Long
) : RedPacketBase()
