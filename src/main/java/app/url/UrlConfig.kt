/*
 * Holds the web page addresses the app opens. Each one is fixed once, in declaration order, when
 * the object is first used. baseUrl takes its scheme and host from the build type and the debug
 * preferences. isProdEnv decides whether most pages use the secure production web host or the
 * plain-http test web host, while a few rule pages switch on AppConfigs.isOverseas() and two pages
 * are built from baseUrl. resolveUrl is the only function that reads DebugPrefs at call time, so
 * it follows later host changes while every val keeps what it read at first access.
 */
package app.url

import android.net.Uri
import com.lanlatix.weparty.debug.DebugPrefs
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.network.HostConfig
import platform.AppConfigs

/**
 * As a Kotlin object there is one instance, and its property initializers run once, top to bottom,
 * on first access. A change to DebugPrefs after that does not reach any val here until the process
 * starts again.
 */
object UrlConfig {
    /** The settings as the callers that read them through `UrlConfig.instance` name them. */
    val instance: UrlConfig get() = this


    // Non-prod builds prefer the debug web url, then the selected gateway host, then the default gateway.
    val baseUrl: String =
        if (AppConfigs.isProd()) {
            "https://${HostConfig.gatewayHost}"
        } else {
            if (DebugPrefs.webHttpUrl.isNotEmpty()) {
                Uri.parse(DebugPrefs.webHttpUrl).let {
                    if (it.port > 0) "http://${it.host}:${it.port}" else "http://${it.host}"
                }
            } else {
                // With no debug web address, the debug HTTP address decides. One fixed test
                // gateway host gets plain http on port 8080, whatever port the preference held.
                if (Uri.parse(DebugPrefs.httpUrl).host == "gateway-test.app.example") {
                    "http://${Uri.parse(DebugPrefs.httpUrl).host}:8080"
                } else {
                    // A host listed in HostConfig.apiHosts keeps its own name over https. Any
                    // other host, or none, falls back to the configured gateway host.
                    if (Uri.parse(DebugPrefs.httpUrl).host in HostConfig.apiHosts) {
                        "https://${Uri.parse(DebugPrefs.httpUrl).host}"
                    } else {
                        "https://${HostConfig.gatewayHost}"
                    }
                }
            }
        }

    /**
     * True in production builds, and also in debug builds whose HTTP address points at one of the
     * API hosts. In that case picking a live API host in debug also moves every page below that
     * reads isProdEnv to the production web host. It must stay declared above those pages, because
     * initializers run in order and a page reading it before it is set would see false.
     */
    val isProdEnv: Boolean =
        AppConfigs.isProd() || Uri.parse(DebugPrefs.httpUrl).host in HostConfig.apiHosts

    /** The web pages' base address. */
    fun webBaseUrl(): String = baseUrl

    /** [url] with the gateway's host put to the host (and port) that DebugPrefs' HTTP address names. */
    fun resolveUrl(url: String): String {
        // Parsed fresh on each call, unlike the vals, so it reflects the current debug HTTP
        // address even in production builds.
        val http = Uri.parse(DebugPrefs.httpUrl)
        // With no host to substitute, the url is returned untouched.
        val host = http.host ?: return url
        // Every occurrence of the gateway host text is replaced. With host h and port 9000 it
        // becomes h:9000, and without a port it becomes just h. A url that does not contain the
        // gateway host comes back as it was.
        return url.replace(HostConfig.gatewayHost, if (http.port > 0) "$host:${http.port}" else host)
    }

    /*
    *h5
     */
    val walletUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-wallet"
        else "http://web-test.app.example/web/app-wallet"

    /**
     * The wallet FAQ pages differ only in their last path segment; walletFaq1Url, further down,
     * follows the same pattern.
     */
    val walletFaq2Url: String =
        if (isProdEnv) "https://web.app.example/web/app-wallet/faq/2"
        else "http://web-test.app.example/web/app-wallet/faq/2"

    val walletFaq0Url: String =
        if (isProdEnv) "https://web.app.example/web/app-wallet/faq/0"
        else "http://web-test.app.example/web/app-wallet/faq/0"

    /**
     * The configType query value is read from DecorType when the object initializes, and
     * showGameHeader is fixed to true. The greedy pro, lucky pro and personal game pages below
     * build their queries the same way.
     */
    val greedyGameUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-greedy?configType=${DecorType.LUCKY_FRUIT_GAME.value}&showGameHeader=true"
        else "http://web-test.app.example/web/h5-greedy?configType=${DecorType.LUCKY_FRUIT_GAME.value}&showGameHeader=true"

    /**
     * The terms, privacy policy and policies pages share the app-terms path and differ only in the
     * last segment.
     */
    val serviceTermsUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-terms/service_terms"
        else "http://web-test.app.example/web/app-terms/service_terms"

    val privacyPolicyUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-terms/privacy_policy"
        else "http://web-test.app.example/web/app-terms/privacy_policy"

    val policiesUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-terms/policies"
        else "http://web-test.app.example/web/app-terms/policies"

    val ladyUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-lady"
        else "http://web-test.app.example/web/h5-lady"

    //邀请
    val inviteH5Url: String =
        if (isProdEnv) "https://web.app.example/web/h5-invite"
        else "http://web-test.app.example/web/h5-invite"

    val torvaRelRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-invite/big-support-rule"
        else "http://web-test.app.example/web/h5-invite/big-support-rule"

    val vipUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-vip"
        else "http://web-test.app.example/web/app-vip"

    //商户
    val merchantUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-merchant"
        else "http://web-test.app.example/web/app-merchant"

    val superAdminUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-super-admin"
        else "http://web-test.app.example/web/app-super-admin"

    /**
     * Unlike most pages, this follows baseUrl, so in debug builds it lands on the debug web host
     * or the selected gateway rather than the test web host. It relies on baseUrl being
     * initialized above it.
     */
    val giftWishesUrl: String = "$baseUrl/gift_wishes"

    val superGiftUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-super-gift"
        else "http://web-test.app.example/web/h5-super-gift"

    val slotUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-slot?aspect_ratio=1.7786&configType=${DecorType.LUCKY_JACKPOT_GAME.value}&showGameHeader=true"
        else "http://web-test.app.example/web/h5-slot?aspect_ratio=1.7786&configType=${DecorType.LUCKY_JACKPOT_GAME.value}&showGameHeader=true"

    val couplePrivilegeUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-couple-privilege"
        else "http://web-test.app.example/web/app-couple-privilege"

    val coupleProtectRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-couple-rule/protect"
        else "http://web-test.app.example/web/app-couple-rule/protect"

    val familyRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-family-rule"
        else "http://web-test.app.example/web/h5-family-rule"

    /**
     * Built from baseUrl like giftWishesUrl, so the debug host selection decides its host as well.
     */
    val worldCupUrl: String = "$baseUrl/world_cup"

    val belriLorRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-lucky-gift-rule"
        else "http://web-test.app.example/web/h5-lucky-gift-rule"

    val rechargeActivityUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-recharge-activity"
        else "http://web-test.app.example/web/h5-recharge-activity"

    val ludoRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-ludo-rule"
        else "http://web-test.app.example/web/h5-ludo-rule"

    val treasureGiftRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-treasure-gift-rule"//寶箱禮物賽答疑
        else "http://web-test.app.example/web/h5-treasure-gift-rule"

    val norvoVoRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-betting-pk-rule"//下注pk玩法
        else "http://web-test.app.example/web/h5-betting-pk-rule"

    val eldeViaRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-mic-grab-rule"//抢麦玩法
        else "http://web-test.app.example/web/h5-mic-grab-rule"

    val singerTermsUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-mic-grab-rule/singer_terms"//抢麦唱将条款
        else "http://web-test.app.example/web/h5-mic-grab-rule/singer_terms"

    val teenPattiUrl: String =
        if (isProdEnv) "https://web.app.example/web/game-teen-patti"
        else "http://web-test.app.example/web/game-teen-patti"

    /**
     * Uses the LUCKY_FRUIT_GAME_NEW config, where greedyGameUrl uses LUCKY_FRUIT_GAME, so the two
     * game pages load different configurations.
     */
    val greedyProUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-greedy-pro?configType=${DecorType.LUCKY_FRUIT_GAME_NEW.value}&showGameHeader=true"
        else "http://web-test.app.example/web/h5-greedy-pro?configType=${DecorType.LUCKY_FRUIT_GAME_NEW.value}&showGameHeader=true"

    /** The lucky pro game's page (the greedy game of the LUCKY_PRO config). */
    val fungoGreedyUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-greedy-lucky-pro?configType=${DecorType.LUCKY_PRO.value}&showGameHeader=true"
        else "http://web-test.app.example/web/h5-greedy-lucky-pro?configType=${DecorType.LUCKY_PRO.value}&showGameHeader=true"

    val activityUrl: String =
        if (isProdEnv) "https://web.app.example/web/h5-activity"
        else "http://web-test.app.example/web/h5-activity"

    val svipUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-svip"
        else "http://web-test.app.example/web/app-svip"

    val luckyGameUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-lucky-game"
        else "http://web-test.app.example/web/app-lucky-game"

    val appInviteUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-invite"
        else "http://web-test.app.example/web/app-invite"

    /**
     * The family task and member pages are subpaths of the familyUrl page declared just after
     * them. All three switch on isProdEnv.
     */
    val familyTaskUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-family/task"
        else "http://web-test.app.example/web/app-family/task"

    val familyMemberUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-family/member"
        else "http://web-test.app.example/web/app-family/member"

    val familyUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-family"
        else "http://web-test.app.example/web/app-family"

    /**
     * The environment here is chosen by AppConfigs.isOverseas(), so the debug host selection that
     * sets isProdEnv has no effect on this url. The same holds for the uno, domino, oblanex and
     * medal rule urls.
     */
    val ralsatraRuleUrl: String =
        if (AppConfigs.isOverseas()) "https://web.app.example/web/h5-ralsatra-rule"
        else "http://web-test.app.example/web/h5-ralsatra-rule"

    /**
     * ${true} renders as the text true, so this query reads the same as the literal form in
     * fungoGreedyUrl. The aspect_ratio value is passed through as written.
     */
    val luckyProUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-greedy?aspect_ratio=1.604&configType=${DecorType.LUCKY_PRO.value}&showGameHeader=${true}"
        else "http://web-test.app.example/web/app-greedy?aspect_ratio=1.604&configType=${DecorType.LUCKY_PRO.value}&showGameHeader=${true}"

    // configType and isShowCloseBtn are filled in by the caller via String.format
    val gameAggregationUrl: String =
        if (isProdEnv) "https://web.app.example/index?projectname=app-game-aggregation&configType=%s&isShowCloseBtn=%s"
        else "http://web-test.app.example/index?projectname=app-game-aggregation&configType=%s&isShowCloseBtn=%s"

    val appLudoRuleUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-ludo-rule"
        else "http://web-test.app.example/web/app-ludo-rule"

    val unoRuleUrl: String =
        if (AppConfigs.isOverseas()) "https://web.app.example/web/h5-uno-rule"
        else "http://web-test.app.example/web/h5-uno-rule"

    val walletFaq1Url: String =
        if (isProdEnv) "https://web.app.example/web/app-wallet/faq/1"
        else "http://web-test.app.example/web/app-wallet/faq/1"

    /**
     * This page and piggyBankUrl select the page with a projectname query on the index path
     * instead of a path under web. They still switch on isProdEnv.
     */
    val dailyTaskUrl: String =
        if (isProdEnv) "https://web.app.example/index/?projectname=app-daily-task"
        else "http://web-test.app.example/index/?projectname=app-daily-task"

    val piggyBankUrl: String =
        if (isProdEnv) "https://web.app.example/index/?projectname=app-piggy-bank"
        else "http://web-test.app.example/index/?projectname=app-piggy-bank"

    /**
     * Same query layout as luckyProUrl, with its own aspect_ratio and the GREEDY_PERSONAL config.
     */
    val greedyPersonalUrl: String =
        if (isProdEnv) "https://web.app.example/web/app-greedy-personal?aspect_ratio=1.607&configType=${DecorType.GREEDY_PERSONAL.value}&showGameHeader=${true}"
        else "http://web-test.app.example/web/app-greedy-personal?aspect_ratio=1.607&configType=${DecorType.GREEDY_PERSONAL.value}&showGameHeader=${true}"

    val dominoRuleUrl: String =
        if (AppConfigs.isOverseas()) "https://web.app.example/web/h5-domino-rule"
        else "http://web-test.app.example/web/h5-domino-rule"

    //飞行棋
    val oblanexRuleUrl: String =
        if (AppConfigs.isOverseas()) "https://web.app.example/web/h5-oblanex-rule"
        else "http://web-test.app.example/web/h5-oblanex-rule"

    //飞行棋
    val oblanexPlayRuleUrl: String =
        if (AppConfigs.isOverseas()) "https://web.app.example/web/h5-oblanex-rule/playRule"//游戏攻略
        else "http://web-test.app.example/web/h5-oblanex-rule/playRule"

    /**
     * Unlike the other rule pages, this one selects its page with a projectname query on the rule
     * path.
     */
    val medalRuleUrl: String =
        if (AppConfigs.isOverseas()) "https://web.app.example/rule?projectname=h5-medal-rule"
        else "http://web-test.app.example/rule?projectname=h5-medal-rule"

}
