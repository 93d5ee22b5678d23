/*
 * Drives the in-room game entrance banner. View models for games, rocket, roulette and recharge
 * packages feed observers that add, update or remove one entrance per type. Every structural
 * change goes through updateRoomBanner, which sorts and trims the entrances and pushes the result
 * to the banner adapter. entranceList and entranceMap are shared state that must change together:
 * the list holds the order and the map keeps each type unique. The banner view is created lazily
 * inside dynamicLayers and starts hidden, and tapping an item opens the matching game dialog or
 * web page.
 */
package com.lanlatix.weparty.room.game

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.subListSafe
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.rechargepackage.data.EntranceType
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.game.data.GameEntranceType
import com.facebook.common.util.UriUtil
import app.game.entrance.GameEntrance
import app.game.entrance.GreedyProEntrance
import app.game.entrance.LuckyFruitEntrance
import app.game.entrance.LuckyProEntrance
import app.game.entrance.MoreEntrance
import app.game.entrance.RechargeEntrance
import app.game.entrance.RocketEntrance
import app.game.entrance.SlotEntrance
import game.entrance.GameEntranceListAdapter
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult as Result
import app.url.UrlConfig

class GameComp(
    lifecycleOwner: LifecycleOwner,
    val dynamicLayers: DynamicLayers<*, *>
) : BaseRoomComp(lifecycleOwner) {

    val gameViewModel by LazyUtils.createLazy { GameModule.getGameHelper(viewModelStoreOwner) }
    val rouletteViewModel by LazyUtils.createLazy { GameModule.getGameSessionHelper(viewModelStoreOwner) }
    val rocketViewModel by LazyUtils.createLazy { GameModule.getGameBridge(viewModelStoreOwner) }
    private val rechargePackageViewModel by LazyUtils.createLazy { OperationModule.getPopupEntry(requireHostActivity()) }

    /**
     * Keeps insertion order, which decides ties among entrances of equal priority in
     * updateRoomBanner; every add or remove also updates entranceMap.
     */
    private val entranceList = arrayListOf<GameEntrance>()
    /**
     * Indexed by type so each entrance type appears at most once; addEntrance rejects a type
     * already present, and removeEntrance uses the stored instance to delete it from entranceList.
     */
    private val entranceMap = hashMapOf<GameEntranceType, GameEntrance>()
    val gameEntranceAdapter by LazyUtils.createLazy { GameEntranceListAdapter(arrayListOf()) }
    val gameBanner: IDynamicView<MelsaLorView> by LazyUtils.createLazy {
        object : IDynamicView<MelsaLorView>(dynamicLayers, R.id.id_chat_room_game_view) {
            override fun onViewCreated(view: MelsaLorView) {
                // Starts hidden; updateVisibility decides later whether the banner shows.
                view.isVisible = false
                view.viewBinding.banner.apply {
                    setLoopTime(3000)
                    setLifecycleOwner(lifecycleOwner)
                    adapter = gameEntranceAdapter
                    // Dispatches on the runtime class of the tapped item; any class not listed,
                    // such as LuckyProEntrance, falls to the else branch and does nothing.
                    setOnBannerItemClickListener { data, _ ->
                        when (data) {
                            is LuckyFruitEntrance -> {
                                // Height scales with screen width by 1203/750 using integer math,
                                // so a 1080-wide screen gives 1080*1203/750 = 1732.
                                val roomFruitFragment = WebViewDialogFragmentBuilder()
                                    .setHeight(ScreenUtils.screenWidth * 1203 / 750)
                                    .build()
                                roomFruitFragment?.showUrl(fragmentManager, UrlConfig.instance.greedyGameUrl, "tag_half_screen_game")
                            }

                            is SlotEntrance -> {
                                // Unlike the other branches, this one uses the host activity's
                                // fragment manager, so the tap is ignored when no activity is
                                // attached.
                                val activity = hostActivity ?: return@setOnBannerItemClickListener
                                val roomSlotFragment = WebViewDialogFragmentBuilder()
                                    .setHeight(ScreenUtils.screenWidth * 1300 / 750)
                                    .build()
                                roomSlotFragment?.showUrl(activity.supportFragmentManager, UrlConfig.instance.slotUrl, "tag_half_screen_game")
                            }

                            is RocketEntrance -> {
                                Router.getFragment<BaseDialogFragment>("/game/rocket")?.show(
                                    fragmentManager
                                )
                            }

                            is GreedyProEntrance -> {
                                val roomProFragment = WebViewDialogFragmentBuilder()
                                    .setHeight(ScreenUtils.screenWidth * 1178 / 750)
                                    .build()
                                roomProFragment?.showUrl(fragmentManager, UrlConfig.instance.greedyProUrl, "tag_half_screen_game")

                            }

                            is RechargeEntrance -> {
                                Router.getFragment<BaseDialogFragment>("/operation/recharge_package")
                                    ?.apply {
                                        // Opens the recharge dialog with source 1 as its only
                                        // argument.
                                        arguments = Bundle().apply { putInt("extra_source", 1) }
                                        show(this@GameComp.fragmentManager)
                                    }
                            }

                            is MoreEntrance -> {
                                // MoreEntrance items are created only by updateRoomBanner and are
                                // never stored in entranceList or entranceMap.
                                MelsaLorCenterPanelFragment().apply { arguments = null }.show(fragmentManager)
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    // Sort priority of the entrances, lower values come first
    private val entranceOrder = mapOf(
        GameEntranceType.ROCKET to 1,
        GameEntranceType.RECHARGE to 2,
        GameEntranceType.GREEDY_PRO to 3,
        GameEntranceType.SLOT to 3,
        GameEntranceType.LUCKY_FRUIT to 3,
        GameEntranceType.LUCKY_PRO to 3,
        GameEntranceType.MORE to 3
    )

    /**
     * Starts the data sources, with each observer tied to viewLifecycleOwner; the roulette and
     * rocket observers are registered only when the room id parses as a Long.
     */
    override fun loadData() {
        rechargePackageViewModel?.refresh()

        RoomModule.getRoomId()?.toLongOrNull()?.let { uid ->
            rouletteViewModel?.observeRouletteRecords(uid)?.observe(viewLifecycleOwner) {
                if (it is Result.Success) {
                    val info = it.data
                    // Opens the roulette dialog only when the data says to show it and lists at
                    // least one player; non-success results are ignored.
                    if (info?.show == true && info.playerInfoList.size > 0) {
                        showRouletteDialog()
                    }
                }
            }
        }

        RoomModule.getRoomId()?.toLongOrNull()?.let { uid ->
            rocketViewModel?.getRocketInfo(uid, false)?.observe(viewLifecycleOwner) {
                // A null or hidden rocket removes the entrance and a shown one is added. Because
                // addEntrance ignores a type already present, later level and progress changes
                // reach the entrance only through updateEntrance in observeViewModel.
                if (it != null && it.isShow) {
                    addEntrance(RocketEntrance(it.level, it.progress))
                } else {
                    removeEntrance(GameEntranceType.ROCKET)
                }
            }
        }

        // One request covers three games, and each key independently adds or removes its entrance,
        // so a key missing from the map counts the same as show being false.
        gameViewModel?.observeGameInfos(listOf(DecorType.GREEDY_PRO.value, DecorType.LUCKY_JACKPOT_GAME.value, DecorType.LUCKY_FRUIT_GAME.value))?.observe(viewLifecycleOwner) { map ->
            val greedyPro = map[DecorType.GREEDY_PRO.value]
            if (greedyPro != null && greedyPro.show) {
                val greedyIconUrl = UriUtil.getUriForResourceId(R.drawable.room_greedy_pro_entry_ic).toString()
                addEntrance(GreedyProEntrance(greedyIconUrl))
            } else {
                removeEntrance(GameEntranceType.GREEDY_PRO)
            }

            val slot = map[DecorType.LUCKY_JACKPOT_GAME.value]
            if (slot != null && slot.show) {
                val slotIconUrl = UriUtil.getUriForResourceId(R.drawable.room_slot_entry_ic).toString()
                addEntrance(SlotEntrance(slotIconUrl))
            } else {
                removeEntrance(GameEntranceType.SLOT)
            }

            val luckyFruit = map[DecorType.LUCKY_FRUIT_GAME.value]
            if (luckyFruit != null && luckyFruit.show) {
                val luckFruitIconUrl = UriUtil.getUriForResourceId(R.drawable.lucky_fruit_entry_ic).toString()
                val luckFruitTitle = ResourceUtils.getString(com.lanlatix.weparty.R.string.game_luck_fruit)
                addEntrance(LuckyFruitEntrance(luckFruitIconUrl, luckFruitTitle))
            } else {
                removeEntrance(GameEntranceType.LUCKY_FRUIT)
            }
        }


    }

    override fun observeViewModel() {
        rocketViewModel?.levelAndScoreLiveData?.observe(viewLifecycleOwner) {
            // Mutates the stored rocket entrance in place; nothing happens if no rocket entrance
            // has been added yet.
            updateEntrance(GameEntranceType.ROCKET, RocketEntrance(it.first.level, it.second))
        }
        rechargePackageViewModel?.entranceConfigs()?.get(EntranceType.ROOM_OPERATION)?.observe(viewLifecycleOwner) {
            // Any non-null config adds the recharge entrance, while null values are skipped;
            // nothing in this file removes it again.
            it?.let {
                val rechargeIconUrl = UriUtil.getUriForResourceId(R.drawable.play_entrance_recharge).toString()
                addEntrance(RechargeEntrance(rechargeIconUrl))
            }
        }
    }

    fun addEntrance(entrance: GameEntrance) {
        // A second entrance of the same type is dropped rather than replacing the first, so
        // callers that need fresh field values must use updateEntrance.
        if (entranceMap[entrance.type] != null) return
        entranceMap[entrance.type] = entrance
        entranceList.add(entrance)
        updateRoomBanner()
    }

    fun updateEntrance(type: GameEntranceType, source: GameEntrance) {
        // Copies the changing fields from source onto the stored instance, keeping its place in
        // entranceList; a missing type or a source of the wrong class returns before the adapter
        // is notified.
        val current = entranceMap[type] ?: return
        when (type) {
            GameEntranceType.ROCKET -> {
                val entrance = current as? RocketEntrance ?: return
                val newEntrance = source as? RocketEntrance ?: return
                entrance.rocketLevel = newEntrance.rocketLevel
                entrance.progress = newEntrance.progress
            }

            GameEntranceType.LUCKY_FRUIT -> {
                val entrance = current as? LuckyFruitEntrance ?: return
                val newEntrance = source as? LuckyFruitEntrance ?: return
                entrance.title = newEntrance.title
                entrance.icon = newEntrance.icon
            }

            GameEntranceType.SLOT -> {
                val entrance = current as? SlotEntrance ?: return
                val newEntrance = source as? SlotEntrance ?: return
                entrance.icon = newEntrance.icon
            }

            GameEntranceType.LUCKY_PRO -> {
                val entrance = current as? LuckyProEntrance ?: return
                val newEntrance = source as? LuckyProEntrance ?: return
                entrance.icon = newEntrance.icon
            }

            GameEntranceType.GREEDY_PRO -> {
                val entrance = current as? GreedyProEntrance ?: return
                val newEntrance = source as? GreedyProEntrance ?: return
                entrance.icon = newEntrance.icon
            }

            GameEntranceType.RECHARGE -> {
                val entrance = current as? RechargeEntrance ?: return
                val newEntrance = source as? RechargeEntrance ?: return
                entrance.icon = newEntrance.icon
            }

            GameEntranceType.MORE -> {
                val entrance = current as? MoreEntrance ?: return
                val newEntrance = source as? MoreEntrance ?: return
                entrance.icon = newEntrance.icon
            }

            else -> Unit
        }

        // Nothing is rebuilt here; the list handed to setData in updateRoomBanner held these same
        // entrance objects, not copies.
        gameEntranceAdapter.notifyDataSetChanged()
    }

    fun removeEntrance(type: GameEntranceType) {
        // The banner is rebuilt only when something was actually removed, but visibility is
        // rechecked on every call, so removing an absent type still hides an empty banner.
        entranceMap.remove(type)?.let {
            entranceList.remove(it)
            updateRoomBanner()
        }
        updateVisibility(!entranceList.isEmpty())
    }

    // Shows at most three entrances, the rest are reachable through a "more" entrance
    fun updateRoomBanner() {
        val visibleEntrances = arrayListOf<GameEntrance>()
        // sortedBy is stable, so entrances sharing priority 3 keep the order they were added in,
        // and types missing from entranceOrder go last.
        val giftList = entranceList.sortedBy {
            entranceOrder[it.type] ?: Int.MAX_VALUE
        }
        visibleEntrances += giftList.subListSafe(0, 3)

        // Example: rocket, recharge, slot and lucky fruit, added in that order, give rocket,
        // recharge, slot plus a MoreEntrance, four banner items in all; with exactly three
        // entrances no MoreEntrance is added.
        if (entranceList.size > 3) {
            val moreIconUrl = UriUtil.getUriForResourceId(R.drawable.play_entrance_more).toString()
            visibleEntrances.add(MoreEntrance(moreIconUrl))
        }
        gameEntranceAdapter.setData(visibleEntrances)
        // After each data reset, moves the banner to item index 1 without animation.
        gameBanner.withView { view ->
            view.viewBinding.banner.setCurrentItem(1, false)
        }

        updateVisibility(!entranceList.isEmpty())
    }

    /**
     * True shows the lazily created banner; false calls invalidateView instead.
     */
    fun updateVisibility(needShow: Boolean) {
        if (needShow) {
            gameBanner.show()
        } else {
            gameBanner.invalidateView()
        }
    }

    fun showRouletteDialog() {
        // If the router returns no fragment for the route, nothing is shown.
        Router.getFragment<BaseDialogFragment>("/game/roulette")?.apply {
            arguments = Bundle().apply {
                // Falls back to room id 0 when the room id is missing or not numeric.
                putLong("extra_room_id", RoomModule.getRoomId()?.toLongOrNull() ?: 0L)
            }
            show(this@GameComp.fragmentManager)
        }
    }
}
