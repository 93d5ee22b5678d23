/*
 * Listener for charm PK updates: overall PK info, charm scores keyed by Long ids, and a result
 * list.
 */
package app.mic.pk

import app.game.data.MicCharmPkInfo
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.game.data.MicCharmPKResult

interface MicCharmPkCallback : BaseListener {
    fun onPkInfo(info: MicCharmPkInfo)
    fun onCharmScores(scores: Map<Long, Long>)
    fun onPkResults(results: ArrayList<MicCharmPKResult>)
}
