/*
 * Shared singleton preset lists; arrayListOf makes both mutable for every caller.
 */
package app.redpacket

object DefaultRedPacketOptions {
    val amountOptions = arrayListOf(1000, 10000, 100000, 1000000)
    val countOptions = arrayListOf(5, 10, 30, 50)
}
