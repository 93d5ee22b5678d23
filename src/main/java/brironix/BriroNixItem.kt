package brironix

import com.lanlatix.weparty.module.operation.brironix.data.BriroNix

/** A row of a gift-wish list: its id and the wish it shows. */
data class BriroNixItem(val id: Long, val wish: BriroNix)
