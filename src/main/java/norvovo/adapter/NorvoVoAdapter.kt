/*
 * Binds one row of a PK pairing list: two avatars with names and short ids, a score bar, optional
 * per-side package lists and a countdown that ticks once a second. The outer binder creates one
 * BetViewHolder per row and forwards bind, attach and detach to it. Each holder owns two nested
 * list adapters and one CountDownRunnable, which is posted on the countdown text view itself.
 * Ticks start on bind and on attach and are cancelled on detach, so a recycled row keeps at most
 * one pending tick.
 */
package norvovo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.decor.EdgeSpacingDecoration
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.norvovo.data.PKInfoData
import java.lang.ref.WeakReference
import databinding.UserTagsProvider
import bettingitem.BetItem
import bettingitem.BetItemViewBinder
import bettingitem.HeadlineOpListener
import bettingitem.PackageItem

/**
 * When listener is null, avatar taps do nothing.
 */
class NorvoVoAdapter(
    val listener: OnAvatarClickListener? = null,
) : MultiTypeBinder<HeadlineOpListener, NorvoVoAdapter.BetViewHolder>() {

    companion object;

    /**
     * Removing the pending tick stops off-screen rows from updating.
     */
    override fun onViewDetachedFromWindow(holder: BetViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.stopCountDown()
    }

    override fun onBindViewHolder(holder: BetViewHolder, item: HeadlineOpListener) {
        holder.bind(item)
    }

    override fun onViewAttachedToWindow(holder: BetViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.startCountDown()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BetViewHolder {
        val itemBinding = UserTagsProvider.inflate(inflater, parent, false)
        return BetViewHolder(itemBinding)
    }

    /**
     * Inner so the click handlers can reach the outer listener.
     */
    inner class BetViewHolder(
        private val itemBinding: UserTagsProvider,
    ) : BaseViewHolder<UserTagsProvider>(itemBinding) {

        private val leftAdapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder())
        private val rightAdapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder())
        private var countDownTask: CountDownRunnable? = null

        init {
            // The left list uses reverseLayout, so its first item sits at the right end and the
            // two lists mirror each other.
            with(binding.rvBetItemsLeft) {
                leftAdapter.register(PackageItem::class.java, PackageItemAdapter(true))
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, true)
                adapter = leftAdapter
                addItemDecoration(EdgeSpacingDecoration(dpToPx(1).toFloat(), 0f, 0f))
            }
            with(binding.rvBetItemsRight) {
                rightAdapter.register(PackageItem::class.java, PackageItemAdapter(true))
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = rightAdapter
                addItemDecoration(EdgeSpacingDecoration(dpToPx(1).toFloat(), 0f, 0f))
            }
            // One runnable per holder, reused on every bind; only its PKInfoData is swapped.
            if (countDownTask == null) {
                countDownTask = CountDownRunnable(binding.tvCountDown)
            }
        }

        fun stopCountDown() {
            countDownTask?.let { itemBinding.tvCountDown.removeCallbacks(it) }
        }

        fun bind(item: HeadlineOpListener) {
            with(itemBinding) {
                // Both sides read the same pkInfo: the left uses the owner fields and the right
                // uses the other fields.
                val leftInfo = item.pkInfo
                val rightInfo = item.pkInfo

                with(ivLeft) {
                    setImageUrl(leftInfo.ownerImg)
                    tvLeftName.text = leftInfo.ownerName
                    tvLeftId.text = ResourceUtils.getString(R.string.common_short_id, leftInfo.ownerId)
                    // An id that does not parse as a Long is passed as 0.
                    setOnClickListener { listener?.clickAvatar(leftInfo.ownerUid, JsonUtils.safeParseLong(leftInfo.ownerId, 0L)) }
                }

                with(ivRight) {
                    setImageUrl(rightInfo.otherImg)
                    tvRightName.text = rightInfo.otherName
                    tvRightId.text = ResourceUtils.getString(R.string.common_short_id, rightInfo.otherId)
                    setOnClickListener { listener?.clickAvatar(rightInfo.otherUid, JsonUtils.safeParseLong(rightInfo.otherId, 0L)) }
                }
                partnerInfo.setProgress(leftInfo.ownerScore, rightInfo.otherScore)

                // With bets, the expanded background and both package lists are shown; otherwise
                // the lists are hidden and keep their last items.
                if (item.pkInfo.hasBet()) {
                    ivPkBg.setImageResource(com.lanlatix.weparty.norvovo.R.drawable.betting_pk_pking_expand_bg)
                    itemBinding.vBetItemsBottom.setVisible()
                    itemBinding.rvBetItemsLeft.setVisible()
                    itemBinding.rvBetItemsRight.setVisible()
                    leftAdapter.submitItems(item.pkInfo.ownerPackages.orEmpty().map { PackageItem(it) })
                    rightAdapter.submitItems(item.pkInfo.otherPackages.orEmpty().map { PackageItem(it) })
                } else {
                    ivPkBg.setImageResource(com.lanlatix.weparty.norvovo.R.drawable.betting_pk_pking_bg)
                    itemBinding.vBetItemsBottom.setGone()
                    itemBinding.rvBetItemsLeft.setGone()
                    itemBinding.rvBetItemsRight.setGone()
                }
                // Sets the text right away, because the first tick only runs one second after
                // startCountDown.
                tvCountDown.text = TimeUtils.formatCountDown(item.pkInfo.closeLeftTime)
                countDownTask?.setPkInfo(item.pkInfo)
                startCountDown()
            }
        }

        /**
         * Removing before posting means repeated calls, from bind followed by attach, never queue
         * two ticks.
         */
        fun startCountDown() {
            countDownTask?.let {
                itemBinding.tvCountDown.removeCallbacks(it)
                itemBinding.tvCountDown.postDelayed(it, 1000L)
            }
        }
    }

    /**
     * Holds the view only weakly, so a queued tick does not keep a dropped row's view alive.
     */
    private class CountDownRunnable(view: AppCompatTextView) : Runnable {
        private val viewRef: WeakReference<AppCompatTextView> = WeakReference(view)
        private var pkInfo: PKInfoData? = null

        override fun run() {
            val view = viewRef.get() ?: return
            if (!view.isAttachedToWindow) return
            // Each tick reads closeLeftTime again from the stored PKInfoData rather than counting
            // down itself. With no data it shows zero and stops.
            val timeLeft = pkInfo?.closeLeftTime ?: 0L
            view.text = TimeUtils.formatCountDown(timeLeft)
            // This removal keeps only one copy of this runnable queued. Reposting stops once the
            // time is zero or less, so a value of 0 shows the final text once.
            view.removeCallbacks(this)
            if (timeLeft > 0) view.postDelayed(this, 1000L)
        }

        fun setPkInfo(pkInfoData: PKInfoData) {
            pkInfo = pkInfoData
        }
    }

    /**
     * Receives the side's uid and its parsed short id.
     */
    interface OnAvatarClickListener {

        fun clickAvatar(uid: Long, id: Long)
    }
}
