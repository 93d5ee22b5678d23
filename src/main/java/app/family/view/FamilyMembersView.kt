/*
 * Declares the view that shows a batch of family members and holds FamilyStarsModel listeners.
 */
package app.family.view

import app.family.batch.FamilyMemberBatch
import app.family.stars.FamilyStarsModel
import com.lanlatix.frame.frame.ListenerHolder

internal interface FamilyMembersView : ListenerHolder<FamilyStarsModel> {
    /**
     *显示家族成员
     */
    fun showMembers(memberBatch: FamilyMemberBatch)
}
