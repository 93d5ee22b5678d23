/*
 * Declares a listener, extending BaseListener, that receives an integer response code.
 */
package app.billing.frame

import com.lanlatix.frame.frame.BaseListener

interface ResponseListener: BaseListener {

    fun onResponseCode(responseCode: Int)
}
