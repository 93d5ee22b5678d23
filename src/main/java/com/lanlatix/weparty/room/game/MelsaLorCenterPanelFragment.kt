/*
 * Shows a bottom dialog that lists room games and lucky games in a 12-column grid, topped by a
 * coin header and a reward/rank header, and sends each tap to the matching game launcher. Game
 * lists from MelsaLorListViewModel.gameList go into one MultiTypeListAdapter, whose four
 * registered item adapters call back into this fragment. The wallet balance LiveData updates the
 * coin header in place. Lucky game taps open web dialogs, some only after a global version config
 * arrives. Room game taps first ask MelsaLorViewModel to start the game, then open a create dialog
 * for that game.
 */
package com.lanlatix.weparty.room.game

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.room.binding.MelsaLorListBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.config.GameVersionConfig
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.game.data.GameActivityRewardInfo
import com.lanlatix.weparty.module.game.data.GameAppVersionOldCanPlayGameError
import com.lanlatix.weparty.module.game.weldadex.WeldaDexViewModel
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameType
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameType
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameType
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.datasource.local.MelsaLorLocalService
import com.lanlatix.weparty.room.game.dialog.NewUserRewardDialog
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorListViewModel
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory as RoomViewModelFactory
import game.entrance.GameClickListener
import game.entrance.GameCoinAdapter
import game.entrance.GameEntranceAdapter
import game.entrance.GameRewardRankAdapter
import game.entrance.LuckyGameAdapter
import game.entrance.MelsaLorClickListener
import app.room.playcenter.GamePanelLuckyGameTitle
import app.room.playcenter.GamePanelMelsaLorTitle
import app.room.playcenter.LuckyGameCenterEntrance
import app.room.playcenter.MelsaLorCenterEntrance
import longclick.GameLongClickHandler
import platform.ApiResult
import com.lanlatix.frame.base.lazyFast
import app.level.log.ToastHelper
import app.url.UrlConfig

/**
 * Receives taps on list items through the listener interfaces it implements: onLuckyGameClick for
 * lucky entrances, and onMelsaLorClick and onMelsaLorLongClick for room game entrances.
 */
class MelsaLorCenterPanelFragment : BottomDialogFragment(R.layout.fragment_room_game_center_panel), MelsaLorClickListener, GameClickListener {

    companion object {
        const val TAG = "MelsaLorCenterPanelFragment"

        /**
         * Span widths out of GRIDLAYOUT_COUNT columns: a lucky entrance takes 3 of 12, so four fit
         * in a row.
         */
        const val LUCKY_GAME_COUNT = 3
        /**
         * A room game entrance takes 4 of 12, so three fit in a row.
         */
        const val ROOM_GAME_COUNT = 4
        /**
         * Total column count of the grid; any item that is not an entrance spans all 12 and sits
         * on its own row.
         */
        const val GRIDLAYOUT_COUNT = 12
    }

    override val fgTag: String = TAG
    /**
     * Bound to the fragment's view, so it is only valid between view creation and destruction.
     */
    private val binding: MelsaLorListBinding by viewBinding(MelsaLorListBinding::bind)
    private val listAdapter by lazyFast { MultiTypeListAdapter<RoomDiffItem>() }
    /**
     * Scoped to this fragment, so each panel instance requests its own game list.
     */
    private val melsaLorCenterViewModel by viewModels<MelsaLorListViewModel> { RoomViewModelFactory() }
    /**
     * May be null, which is why every use goes through a safe call; a null value skips the balance
     * refresh and the coin header updates.
     */
    private val walletViewModel by lazyFast { WalletModule.createView(this) }

    /**
     * Activity-scoped so the game info flows it exposes are shared with other screens of the same
     * activity; those flows feed GameEntranceAdapter.
     */
    private val weldaDexViewModel by activityViewModels<WeldaDexViewModel>()
    /**
     * Nullable helper; when null, the config-driven launchers observe nothing and only dismiss the
     * panel.
     */
    private val gameViewModel by lazyFast { GameModule.getGameHelper(this) }
    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomViewModelFactory() }
    /**
     * Activity-scoped and shared with the room, so a game start request made here is not tied to
     * this dialog's lifetime.
     */
    private val melsaLorViewModel: MelsaLorViewModel by activityViewModels { RoomViewModelFactory() }

    /**
     * Runs on the reward part of the lucky game header. If a reward is pending, it opens the
     * routed reward dialog. Otherwise it opens the lucky game page full screen.
     */
    private fun dealTypeGameReward(info: GameActivityRewardInfo?) {
        if (info != null && info.hasRewardToReceived()) {
            // The route may yield no fragment, in which case every following safe call is skipped
            // and nothing is shown.
            val dialog = Router.getFragment("/room/reward_dialog") as BaseDialogFragment?
            dialog?.setArguments(Bundle().apply { putParcelable("extra_reward_data", info.translateToRewardDetail()) })
            // The callback counts as a successful claim only when it reports exactly Boolean true;
            // any other result leaves the list untouched.
            dialog?.setClickCallback { result ->
                if (result is Boolean && result == true) {
                    // Walks every item, so each lucky game header in the list is marked, not only
                    // the first.
                    listAdapter.currentList.forEachIndexed { index, diffItem ->
                        if (diffItem is GamePanelLuckyGameTitle) {
                            // Changes the shared info object and then redraws the row, because a
                            // diff would not see a change made in place on the same instance.
                            diffItem.info?.changeReceiveStatus(1)
                            listAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            dialog?.show(childFragmentManager)
        } else {
            // A detached fragment has no context, and then the page is not opened.
            context?.also {
                Router.build(it, "/web/full_screen")
                    .withString("extra_url", UrlConfig.luckyGameUrl)
                    .start()
            }
        }
    }

    /**
     * The observer hands the config to showOfflineGame, and the panel closes right after the
     * observer is registered.
     */
    private fun goDragonTiger(loadingUrl: String?, hasHeader: Boolean) {
        gameViewModel?.observeGlobalConfig(GlobalConfigType.GLOBAL_DRAGON_TIGER_VERSION_INFO)
            ?.observe(viewLifecycleOwner) { showOfflineGame(it, loadingUrl, hasHeader, DecorType.DRAGON_TIGER.value) }
        // The panel closes without waiting for the config.
        dismiss()
    }

    /**
     * The dialog height comes from the screen width by integer math: for a width of 1080, 1080 *
     * 1203 / 750 = 1732.
     */
    private fun goFruitMachine() {
        // Shown through parentFragmentManager rather than childFragmentManager, so the web dialog
        // is not a child of this panel, which the following dismiss closes.
        WebViewDialogFragmentBuilder()
            .setHeight(ScreenUtils.getScreenWidth() * 1203 / 750)
            .build()
            ?.showUrl(parentFragmentManager, UrlConfig.greedyGameUrl, "tag_half_screen_game")
        dismiss()
    }

    /**
     * Same pattern as goFruitMachine with its own URL and ratio: a width of 1080 gives 1080 * 1178
     * / 750 = 1696.
     */
    private fun goFruitMachineNew() {
        WebViewDialogFragmentBuilder()
            .setHeight(ScreenUtils.getScreenWidth() * 1178 / 750)
            .build()
            ?.showUrl(parentFragmentManager, UrlConfig.greedyProUrl, "tag_half_screen_game")
        dismiss()
    }

    /**
     * Opens the rank screen with the fixed rank type 50, passed through unchanged.
     */
    private fun goGameRank() {
        activity?.also {
            Router.build(it, "/rank")
                .withInt("extra_rank_type", 50)
                .start()
        }
    }

    /**
     * Same config-then-showOfflineGame flow as goDragonTiger, with the greedy box config and decor
     * type.
     */
    private fun goGreedyBox(loadingUrl: String?, hasHeader: Boolean) {
        gameViewModel?.observeGlobalConfig(GlobalConfigType.GLOBAL_GREEDY_BOX_VERSION_INFO)
            ?.observe(viewLifecycleOwner) { showOfflineGame(it, loadingUrl, hasHeader, DecorType.GREEDY_BOX.value) }
        dismiss()
    }

    /**
     * A width of 1080 gives a height of 1080 * 1205 / 750 = 1735.
     */
    private fun goGreedyPersonal() {
        WebViewDialogFragmentBuilder()
            .setHeight(ScreenUtils.getScreenWidth() * 1205 / 750)
            .build()
            ?.showUrl(parentFragmentManager, UrlConfig.greedyPersonalUrl, "tag_half_screen_game")
        dismiss()
    }

    /**
     * Same ratio as goFruitMachine but loads fungoGreedyUrl; it serves the LUCKY_PRO tile.
     */
    private fun goOldFruitMachine() {
        WebViewDialogFragmentBuilder()
            .setHeight(ScreenUtils.getScreenWidth() * 1203 / 750)
            .build()
            ?.showUrl(parentFragmentManager, UrlConfig.fungoGreedyUrl, "tag_half_screen_game")
        dismiss()
    }

    /**
     * Same config-then-showOfflineGame flow, with the Russian turntable config.
     */
    private fun goRussiaRoulette(loadingUrl: String?, hasHeader: Boolean) {
        gameViewModel?.observeGlobalConfig(GlobalConfigType.GLOBAL_RUSSIAN_TURNTABLE_VERSION_INFO)
            ?.observe(viewLifecycleOwner) { showOfflineGame(it, loadingUrl, hasHeader, DecorType.RUSSIA_ROULETTE.value) }
        dismiss()
    }

    /**
     * Repeats showOfflineGame inline so it can add a fixed height: a width of 1080 gives 1080 *
     * 1340 / 750 = 1929.
     */
    private fun goSlotPro(loadingUrl: String?, hasHeader: Boolean) {
        gameViewModel?.observeGlobalConfig(GlobalConfigType.GLOBAL_JACKPOT_SLOT_VERSION_INFO)?.observe(viewLifecycleOwner) {
            // A false first value means the config is not usable yet, so nothing opens for this
            // emission.
            if (!it.first) return@observe
            (activity)?.also { activity ->
                WebViewDialogFragmentBuilder()
                    .setHeight(ScreenUtils.getScreenWidth() * 1340 / 750)
                    .setLoadingUrl(loadingUrl)
                    .setOfflineGameInfo(
                        OfflineH5GameInfo(
                            downloadUrl = it.second?.resourceUrl,
                            gameType = DecorType.JACKPOT_SLOT.value,
                            showGameHeader = hasHeader,
                            ignoreUpdate = true == it.second?.ignoreUpdate
                        )
                    )
                    .build()
                    ?.showUrl(activity.supportFragmentManager, "", "tag_half_screen_game")
            }
        }
        dismiss()
    }

    /**
     * Same config-then-showOfflineGame flow, with the Teen Patti config.
     */
    private fun goTeenPatti(loadingUrl: String?, hasHeader: Boolean) {
        gameViewModel?.observeGlobalConfig(GlobalConfigType.GLOBAL_TEEN_PARTI_VERSION_INFO)
            ?.observe(viewLifecycleOwner) { showOfflineGame(it, loadingUrl, hasHeader, DecorType.TEEN_PATTI.value) }
        dismiss()
    }

    /**
     * Same config-then-showOfflineGame flow, with the Texas Cowboy config.
     */
    private fun goTexasCowboy(loadingUrl: String?, hasHeader: Boolean) {
        gameViewModel?.observeGlobalConfig(GlobalConfigType.GLOBAL_TEXAS_COWBOY_VERSION_INFO)
            ?.observe(viewLifecycleOwner) { showOfflineGame(it, loadingUrl, hasHeader, DecorType.TEXAS_COWBOY.value) }
        dismiss()
    }

    // Opens an offline H5 game in a half screen web dialog once its version config is available.
    private fun showOfflineGame(
        result: Pair<Boolean, GameVersionConfig?>,
        loadingUrl: String?,
        hasHeader: Boolean,
        decorType: Int
    ) {
        // The first value gates the launch. Unlike the URL-based launchers, no height is set here
        // and the URL argument is empty, so the game content comes from the offline info.
        if (!result.first) return
        // Opens on the activity's fragment manager, so it can still show after this panel is
        // dismissed. ignoreUpdate is true only when the config exists and its flag is true; a null
        // config or a null flag gives false.
        activity?.also { activity ->
            WebViewDialogFragmentBuilder()
                .setLoadingUrl(loadingUrl)
                .setOfflineGameInfo(
                    OfflineH5GameInfo(
                        downloadUrl = result.second?.resourceUrl,
                        gameType = decorType,
                        showGameHeader = hasHeader,
                        ignoreUpdate = true == result.second?.ignoreUpdate
                    )
                )
                .build()
                ?.showUrl(activity.supportFragmentManager, "", "tag_half_screen_game")
        }
    }


    /**
     * Unlike the fruit machine launchers, this uses the activity's fragment manager and is skipped
     * when the fragment is detached. A width of 1080 gives 1080 * 1300 / 750 = 1872.
     */
    private fun goTigerMachine() {
        activity?.also {
            WebViewDialogFragmentBuilder()
                .setHeight(ScreenUtils.getScreenWidth() * 1300 / 750)
                .build()
                ?.showUrl(it.supportFragmentManager, UrlConfig.slotUrl, "tag_half_screen_game")
        }
        dismiss()
    }

    /**
     * Opens the wallet on tab 2. Both screens start from the same activity, so the FAQ page opens
     * on top of the wallet.
     */
    private fun goWallet() {
        activity?.also {
            Router.build(it, "/wallet").withInt("extra_tab", 2)
                .start()
            // The wallet FAQ page is opened only once
            if (!MelsaLorLocalService.walletFaqShown) {
                Router.build(it, "/web/full_screen")
                    .withString("extra_url", UrlConfig.walletFaq1Url)
                    .start()
                // The flag is set right after the start request, so every later call opens only
                // the wallet.
                MelsaLorLocalService.walletFaqShown = true
            }
        }
    }

    private fun updateMyGameCoinsCount(balance: Long) {
        // setCoin runs inside the search predicate, so only the first GamePanelMelsaLorTitle gets
        // the new balance before indexOfFirst stops.
        val index = listAdapter.currentList.indexOfFirst { model ->
            if (model is GamePanelMelsaLorTitle) {
                model.coin = balance
                true
            } else {
                false
            }
        }
        // Redraws only the header whose coin field was just set.
        listAdapter.notifyItemChanged(index)
    }

    /**
     * Each item class is paired with its own adapter, and the click lambdas lead back to this
     * fragment's methods.
     */
    override fun initViews() {
        super.initViews()
        listAdapter.register(GamePanelMelsaLorTitle::class.java, GameCoinAdapter { goWallet() })
        // The first lambda handles the rank tap. The second receives the header's reward info and
        // is passed on to dealTypeGameReward.
        listAdapter.register(GamePanelLuckyGameTitle::class.java, GameRewardRankAdapter({ goGameRank() }) { dealTypeGameReward(it) })
        listAdapter.register(
            MelsaLorCenterEntrance::class.java,
            GameEntranceAdapter(this@MelsaLorCenterPanelFragment, weldaDexViewModel.gameInfoFlows, viewLifecycleOwner)
        )
        listAdapter.register(LuckyGameCenterEntrance::class.java, LuckyGameAdapter(this@MelsaLorCenterPanelFragment))
        // A vertical grid, despite the variable name, so that entrances of different widths share
        // rows.
        val managerLinear = GridLayoutManager(context, GRIDLAYOUT_COUNT, GridLayoutManager.VERTICAL, false)
        managerLinear.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull means a position with no item falls back to a full row. For example,
                // eight lucky entrances in a row fill two rows of four.
                return when (listAdapter.items.getOrNull(position)) {
                    is LuckyGameCenterEntrance -> LUCKY_GAME_COUNT
                    is MelsaLorCenterEntrance -> ROOM_GAME_COUNT
                    else -> GRIDLAYOUT_COUNT
                }
            }
        }
        binding.rvMelsaLor.apply {
            layoutManager = managerLinear
            adapter = listAdapter
        }
    }

    override fun loadData() {
        super.loadData()
        // Each refresh reaches the header through the balance observer set in observeViewModel.
        walletViewModel?.refreshBalance()
        weldaDexViewModel.loadWeldaDexInfos()
        // Without a room id, neither the game list request nor the new user reward check runs.
        roomService.channelHost.roomId?.also {
            melsaLorCenterViewModel.requestGames(it)
            val rewardCoin = RoomLocalService.roomNewUserRewardCoin
            // The dialog shows only when a nonzero reward coin is stored and the local flag is
            // false. This method does not set that flag.
            if (rewardCoin != 0L && !RoomLocalService.showRoomNewUserReward) {
                val rewardDialog = NewUserRewardDialog()
                rewardDialog.arguments = Bundle().also { bundle ->
                    bundle.putLong("extra_reward_coin", rewardCoin)
                }
                // Closing the reward dialog is left to its own close method, called when it is
                // dismissed.
                rewardDialog.setDismissCallback { rewardDialog.close() }
                rewardDialog.show(childFragmentManager)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each new list replaces the adapter content, except for the coin header described below.
        melsaLorCenterViewModel.gameList.observe(viewLifecycleOwner) { list ->
            val coinCenterIndex = listAdapter.currentList.indexOfFirst { diffItem -> diffItem is GamePanelMelsaLorTitle }
            if (coinCenterIndex != -1) {
                // Keep the coin header already shown in front of the new list
                listAdapter.submitList(list.dropWhile { diffItem ->
                    diffItem is GamePanelMelsaLorTitle
                }.toMutableList().also { it.add(0, listAdapter.getTypedCurrentList()[coinCenterIndex]) })
            } else {
                // On the first load there is no header to keep, so the list is used as delivered.
                listAdapter.submitList(list)
            }
        }
        walletViewModel?.balanceLiveData()?.observe(viewLifecycleOwner) {
            // Success writes the balance into the coin header. Failure shows its message only when
            // that message is non-empty. Any other state is ignored.
            when (it) {
                is ApiResult.Success -> updateMyGameCoinsCount(it.data)
                is ApiResult.Failure -> if (it.error.msg.isNotEmpty()) {
                    ToastHelper.showToastText(it.error.msg)
                }
                else -> {}
            }
        }
    }

    /**
     * Routes a lucky entrance by its type. Types not listed here do nothing and leave the panel
     * open.
     */
    override fun onLuckyGameClick(data: LuckyGameCenterEntrance) {
        when (data.type) {
            RoomPlayCenterType.TEEN_PATTI -> {
                goTeenPatti(data.loadingUrl, data.showGameHeader)
            }
            RoomPlayCenterType.FRUIT_MACHINE -> {
                goFruitMachine()
            }
            RoomPlayCenterType.FRUIT_MACHINE_NEW -> {
                goFruitMachineNew()
            }
            RoomPlayCenterType.TIGER_MACHINE -> {
                goTigerMachine()
            }
            RoomPlayCenterType.DRAGON_TIGER -> {
                goDragonTiger(data.loadingUrl, data.showGameHeader)
            }
            RoomPlayCenterType.RUSSIA_ROULETTE -> {
                goRussiaRoulette(data.loadingUrl, data.showGameHeader)
            }
            RoomPlayCenterType.TEXAS_COWBOY -> {
                goTexasCowboy(data.loadingUrl, data.showGameHeader)
            }
            RoomPlayCenterType.LUCKY_PRO -> {
                // LUCKY_PRO is served by goOldFruitMachine.
                goOldFruitMachine()
            }
            RoomPlayCenterType.GREEDY_BOX -> {
                goGreedyBox(data.loadingUrl, data.showGameHeader)
            }
            RoomPlayCenterType.JACKPOT_SLOT -> {
                goSlotPro(data.loadingUrl, data.showGameHeader)
            }
            RoomPlayCenterType.GREEDY_PERSONAL -> {
                goGreedyPersonal()
            }
            else -> {}
        }
    }

    override fun onMelsaLorClick(game: Game, type: RoomPlayCenterType) {
        // Only room managers may start games; other users get a toast and the panel stays open.
        if (memberViewModel.isCurrentUserManager()) {
            // A new observer is added for each tap, tied to this view's lifecycle.
            melsaLorViewModel.startGame(game).observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Failure -> {
                        ToastHelper.showFailureResult(it)
                        // A version-too-old error still opens the create dialog after the failure
                        // toast, but the panel is not dismissed in that case.
                        if (it.error is GameAppVersionOldCanPlayGameError) doStartGame(game, this@MelsaLorCenterPanelFragment, type)
                    }
                    is ApiResult.Success -> {
                        // The create dialog is shown before dismiss so that the parent fragment
                        // manager is still reachable.
                        doStartGame(game, this@MelsaLorCenterPanelFragment, type)
                        dismiss()
                    }
                    else -> {}
                }
            }
        } else {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.room_only_admin_can_start))
        }
    }

    /**
     * Looks up the create dialog route for the game and passes its game type. Games with no branch
     * here open nothing.
     */
    private fun doStartGame(game: Game, fragment: MelsaLorCenterPanelFragment, type: RoomPlayCenterType) {
        when (game) {
            Game.LUDO -> {
                (Router.getFragment("/ludo/create_dialog") as BaseDialogFragment?)?.also {
                    it.setArguments(
                        Bundle().also { bundle ->
                            val gameType = when(type) {
                                RoomPlayCenterType.LUDO_TEAM -> LudoGameType.TEAM.type
                                else -> LudoGameType.MATCH.type
                            }
                            bundle.putInt("extra_game_type", gameType)
                        }
                    )
                    // Shown on the given fragment's parent manager, so the dialog is not removed
                    // along with this panel.
                    it.show(fragment.parentFragmentManager)
                }
            }
            Game.RALSATRA -> {
                (Router.getFragment("/ralsatra/create_dialog") as BaseDialogFragment?)?.also {
                    it.setArguments(
                        Bundle().also { bundle ->
                            bundle.putInt("extra_game_type", RalsatraGameType.MATCH.type)
                        }
                    )
                    it.show(fragment.parentFragmentManager)
                }
            }
            Game.UNO -> {
                (Router.getFragment("/uno/create_dialog") as BaseDialogFragment?)?.also {
                    it.setArguments(
                        Bundle().also { bundle ->
                            bundle.putInt("extra_game_type", UnoGameType.MATCH.type)
                        }
                    )
                    it.show(fragment.parentFragmentManager)
                }
            }
            Game.DOMINO -> {
                (Router.getFragment("/domino/create_dialog") as BaseDialogFragment?)?.also {
                    it.setArguments(
                        Bundle().also { bundle ->
                            bundle.putInt("extra_game_type", DominoGameType.MATCH.type)
                        }
                    )
                    it.show(fragment.parentFragmentManager)
                }
            }
            Game.OBLANEX -> {
                (Router.getFragment("/oblanex/create_dialog") as BaseDialogFragment?)?.also {
                    it.setArguments(
                        Bundle().also { bundle ->
                            bundle.putInt("extra_game_type", OblanexGameType.MATCH.type)
                        }
                    )
                    it.show(fragment.parentFragmentManager)
                }
            }

            else -> {}
        }
    }

    /**
     * Long clicks only pass the game on to the shared handler; the play center type is not used.
     */
    override fun onMelsaLorLongClick(game: Game, type: RoomPlayCenterType) {
        GameLongClickHandler.onLongClick(game)
    }
}
