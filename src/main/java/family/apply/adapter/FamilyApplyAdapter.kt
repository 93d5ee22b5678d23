/*
 * Binds each FamilyApplyRecord to a join-apply row: onCreateViewHolder inflates
 * JoinApplyItemBinding, and onBindViewHolder fills in user details and picks either status text or
 * agree/reject buttons from the record's status. Button taps go to the FamilyActionHandler passed
 * to the constructor, and an avatar tap opens the applicant's profile.
 */
package family.apply.adapter

import listener.FamilyActionHandler
import family.binding.JoinApplyItemBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.utils.getBaseActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.module.family.data.FamilyApplyStatus
import family.FamilyApplyRecord

class FamilyApplyAdapter(private val opL: FamilyActionHandler) : MultiTypeBinder<FamilyApplyRecord, BaseViewHolder<JoinApplyItemBinding>>(){
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BaseViewHolder<JoinApplyItemBinding>,
        item: FamilyApplyRecord
    ) {
        holder.binding.avatar.setImageUrl(item.userInfo?.url)
        holder.binding.nameText.text = item.userInfo?.name
        // A missing userInfo, level or sVipLevel shows as level 0.
        holder.binding.levelView.setLevelLater(item.userInfo?.level?: 0)
        holder.binding.vipLevelView.setSVipLabel(item.userInfo?.sVipLevel?: 0)
        // With no userInfo or goodIdOrSid, the row shows just "ID:".
        val idText = item.userInfo?.goodIdOrSid?: ""
        holder.binding.idText.text = "ID:$idText"
        // Three statuses show statusText with a string resource and hide opButtons; only TO_HANDLE
        // does the reverse. Any other status touches neither view, so both keep the state they had
        // before this bind.
        when (FamilyApplyStatus.fromValue(item.status)) {
            FamilyApplyStatus.INVALID -> {
                holder.binding.statusText.visibility = View.VISIBLE
                holder.binding.opButtons.visibility = View.GONE
                holder.binding.statusText.text = ResourceUtils.getString(R.string.family_expired)
            }
            FamilyApplyStatus.TO_HANDLE -> {
                holder.binding.statusText.visibility = View.GONE
                holder.binding.opButtons.visibility = View.VISIBLE
                // Listeners are set only for TO_HANDLE; each captures this item, so the handler
                // receives the record that was shown.
                holder.binding.rejectButton.setOnClickListener{
                    opL.onRejectFamilyJoinApplyClick(item)
                }
                holder.binding.agreeButton.setOnClickListener{
                    opL.onAgreeFamilyJoinApplyClick(item)
                }
            }
            FamilyApplyStatus.PASSED -> {
                holder.binding.statusText.visibility = View.VISIBLE
                holder.binding.opButtons.visibility = View.GONE
                holder.binding.statusText.text = ResourceUtils.getString(R.string.family_pass)
            }
            FamilyApplyStatus.REJECTED -> {
                holder.binding.statusText.visibility = View.VISIBLE
                holder.binding.opButtons.visibility = View.GONE
                holder.binding.statusText.text = ResourceUtils.getString(R.string.family_rejected)
            }
            else->{}
        }
        holder.binding.avatar.setOnClickListener {
            // If no base activity is found from the view, the tap does nothing; otherwise the
            // record's uid goes to "/userProfile" as "extra_uid".
            it.getBaseActivity()?.also { activity ->
                Router.build(activity,"/userProfile").putExtra("extra_uid", item.uid).start()
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<JoinApplyItemBinding> {
        // attachToParent is false, so the row is not added to parent here.
        val binding = JoinApplyItemBinding.inflate(inflater,parent,false)
        return BaseViewHolder(binding)
    }
}
