package app.family.stars

import app.family.batch.FamilyMemberBatch
import com.lanlatix.frame.frame.BaseListener

/** A receiver of the web pages' broadcasts, known by its [senderId]. */
interface FamilyStarsModel : BaseListener {
    val senderId: String

    fun onWebBroadcast(data: FamilyMemberBatch)
}
