/*
 * Turns PK team and mode values into localized strings through ResourceUtils. Both whens have no
 * else branch, so each new enum constant needs its own branch here.
 */
package app.pk.labels

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.module.pk.data.PKMode
import com.lanlatix.weparty.module.pk.data.PKTeam
import com.lanlatix.weparty.pk.R

fun teamName(team: PKTeam): String = when (team) {
    PKTeam.Red -> ResourceUtils.getString(R.string.pk_team_red)
    PKTeam.Blue -> ResourceUtils.getString(R.string.pk_team_blue)
    PKTeam.Neither -> ResourceUtils.getString(R.string.pk_team_neither)
}

fun modeName(team: PKMode): String = when (team) {
    PKMode.TEAM -> ResourceUtils.getString(R.string.pk_mode_team_battle)
}
