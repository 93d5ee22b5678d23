package app.datalistener

import com.lanlatix.frame.frame.BaseListener
import room.activity.CaldeVexInfo

/**
 * Every call carries one whole CaldeVexInfo; there is no partial-update callback.
 */
interface DataListener : BaseListener{
    fun onDataReceived(info : CaldeVexInfo)
}
