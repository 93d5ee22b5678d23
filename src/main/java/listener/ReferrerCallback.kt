/*
 * Callback for referrer and gAid lookups. Every method has an empty default body, so implementers
 * override only the events they need.
 */
package listener

import referrer.GpReferrer
import com.lanlatix.frame.frame.BaseListener
import platform.ServerError

interface ReferrerCallback : BaseListener {

    fun onServiceError(error: ServerError){}

    fun onFetchError(error: ServerError){}

    //获取成功
    fun onReferrerReceived(gpReferrer: GpReferrer){}

    //获取成功
    fun onGaidReceived(gAid: String){}

}
