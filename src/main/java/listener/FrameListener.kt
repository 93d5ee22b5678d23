package listener

import com.lanlatix.frame.frame.BaseListener
import decor.model.RankTopUser
import notify.RankItem

/** Told by the enter effect manager of each user entering the room, and of the room's gift level speed-up. */
interface FrameListener : BaseListener {
    fun onRankItem(item: RankItem)
    fun onRankTopUser(topUser: RankTopUser)
}
