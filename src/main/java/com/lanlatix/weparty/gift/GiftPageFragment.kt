package com.lanlatix.weparty.gift

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.notify.SendGiftParam
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.gift.adapter.NormalGiftItemViewBinder
import com.lanlatix.weparty.gift.adapter.TimeLimitGiftItemViewBinder
import com.lanlatix.weparty.gift.data.RoomFlowStateInfo
import com.lanlatix.weparty.gift.data.TimeLimitGiftItemData
import com.lanlatix.weparty.gift.panel.BaseGiftPageFragment
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.gift.view.SendGiftComboListener
import com.lanlatix.weparty.module.room.RoomModule
import gift.send.GiftSender
import platform.ApiResult
import platform.TimeLimitGiftListener

/**
 * One page of the gift panel ("extra_page_type", the normal gifts by default): its gifts, four a
 * row, in the gift cells of [NormalGiftItemViewBinder]; the time-limited gifts the room offers
 * come first, in [TimeLimitGiftItemViewBinder]'s cells, until they end. A tap picks the gift in
 * the gift view model; a sent gift that can combo shows its combo button on its cell, and each tap
 * of it sends the gift again.
 */
class GiftPageFragment : BaseGiftPageFragment(R.layout.fragment_gift_page), TimeLimitGiftListener, SendGiftComboListener {

    var giftPageType: GiftPageType? = GiftPageType.NORMAL

    private val giftViewModel by lazy { GiftModule.observeGiftState(requireActivity()) }

    private val adapter = MultiTypeAdapter()

    private val comboSender = GiftSender()

    private var gifts: List<GiftInfo> = emptyList()

    /** The cell showing the combo button: its gift, the count it shows and when it started. */
    private var combo: Triple<Long, Int, Long>? = null

    override fun initViews() {
        Router.inject(this)
        adapter.register(RoomFlowStateInfo::class.java, NormalGiftItemViewBinder(this, this, viewLifecycleOwner))
        adapter.register(TimeLimitGiftItemData::class.java, TimeLimitGiftItemViewBinder(this) { _, expireTs ->
            if (expireTs <= System.currentTimeMillis()) requireView().post { showGifts() }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_gifts).also {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = adapter
        }
    }

    override fun observeViewModel() {
        val vm = giftViewModel ?: return
        val type = giftPageType ?: GiftPageType.NORMAL
        vm.getPageGifts().observe(viewLifecycleOwner) { (pageType, list) ->
            if (pageType != type) return@observe
            gifts = list
            showGifts()
        }
        vm.getGiftSend().observe(viewLifecycleOwner) { param -> onGiftSent(param) }
        vm.selectPageType(type)
        vm.updateTabState(true, type)
    }

    /** The page's cells: the room's running time-limited gifts first, then the other gifts. */
    private fun showGifts() {
        val roomLimits = RoomModule.getRoomId()?.toLongOrNull()?.let { GiftModule.getLimitTimeGifts(it) }.orEmpty()
            .filterNot { it.isExpired() }.associateBy { it.giftId }
        val limited = gifts.filter { it.isLimitTimeGift }.mapNotNull { gift ->
            val limit = roomLimits[gift.id] ?: return@mapNotNull null
            gift.limitTimeGiftExpireTs = limit.expireTime
            gift.limitTimeGiftExpAddMultiple = limit.expAddMultiple
            TimeLimitGiftItemData(gift, gift.id == selectGift?.id)
        }
        val normal = gifts.filterNot { it.isLimitTimeGift }.map { gift ->
            RoomFlowStateInfo(gift, gift.id == selectGift?.id).apply {
                combo?.takeIf { it.first == gift.id }?.let {
                    comboCount = it.second
                    comboStartTime = it.third
                }
            }
        }
        adapter.setItems(limited + normal)
        adapter.notifyDataSetChanged()
    }

    override fun onGiftSelected(giftInfo: GiftInfo) {
        selectGift = giftInfo
        giftViewModel?.selectGift(giftPageType ?: GiftPageType.NORMAL, giftInfo)
        showGifts()
    }

    /** A gift of this page that can combo was sent: its cell shows the combo button for the combo's count. */
    private fun onGiftSent(param: SendGiftParam) {
        val gift = param.gift ?: return
        if (param.res !is ApiResult.Success || !gift.canCombo() || gifts.none { it.id == gift.id }) return
        if (!comboSender.hasRequestId() || combo?.first != gift.id) comboSender.bindParam(param)
        combo = Triple(gift.id, param.count * param.combo, System.currentTimeMillis())
        showGifts()
    }

    override fun onCombo() {
        comboSender.nextComboCount()
        comboSender.applyState()?.let { giftViewModel?.sendGift(it) }
    }

    override fun onComboHide() {
        comboSender.reset()
        combo = null
        showGifts()
    }
}
