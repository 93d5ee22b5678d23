/*
 * Request carrying the room id and origin for joining a call.
 */
package joincall

import com.lanlatix.weparty.module.call.data.JoinCallFrom

data class JoinCallReq(val roomId: Long, val from: JoinCallFrom)
