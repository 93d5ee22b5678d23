package ring

import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * A ring given from [fromUser] to [toUser] outside the room's gift layer (the couple page's gift
 * comp): the ring's effect from [url] with the two names, and the room it was given in ([roomId],
 * 0 outside a room).
 */
class RingEffectEntity(fromUser: UserInfo, toUser: UserInfo, url: String, val roomId: Long) :
    RingEffect(fromUser, toUser, "", url)
