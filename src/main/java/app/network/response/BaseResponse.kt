/*
 * Gson-mapped response envelope with a status code, an optional message, a toast duration and a
 * typed payload.
 */
package app.network.response

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {

    @SerializedName("code")
    open var code: Int = 0
    @SerializedName("message")
    open var message: String? = null
    @SerializedName("toastSeconds")
    var toastSeconds: Int? = null
    @SerializedName("data")
    var data: T? = null

    /**
     * Leaves out toastSeconds.
     */
    override fun toString(): String {
        return "code:$code, message:$message, data:$data"
    }
}
