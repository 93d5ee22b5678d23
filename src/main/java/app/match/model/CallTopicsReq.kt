/*
 * Single-field Gson model sending peerMatchedUid; its toString prints the value under the shorter
 * label uid.
 */
package app.match.model

import com.google.gson.annotations.SerializedName

data class CallTopicsReq(@SerializedName("peerMatchedUid")
                         val peerMatchedUid: Long) {

    override fun toString(): String {
        return "CallTopicsReq(uid=$peerMatchedUid)"
    }
}
