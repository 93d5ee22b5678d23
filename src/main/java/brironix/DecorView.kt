package brironix

import com.lanlatix.weparty.module.operation.brironix.data.BriroNix

/** A row of the gift-wish list: the wished gift, whether it is picked, and whose wish it is. */
data class DecorView(
    val briroNix: BriroNix,
    var isSelected: Boolean,
    val wisher: Long,
)
