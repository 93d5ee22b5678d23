/*
 * Receives a loaded medal wall response; implementers must supply the single hook.
 */
package app.medal

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes

interface MedalWallListener : BaseListener {
    fun onMedalsWallLoaded(medalsWall: UserMedalsWallRes)
}
