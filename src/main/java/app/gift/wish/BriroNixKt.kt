/*
 * Compares two BriroNix by gift id, image and status only.
 */
package app.gift.wish

import com.lanlatix.weparty.module.operation.brironix.data.BriroNix

fun BriroNix.isSameWish(other: BriroNix) = this.giftId == other.giftId && this.img == other.img && this.status == other.status
