package com.lanlatix.weparty.skin.manager

import com.lanlatix.frame.frame.IBaseFrame as ListenerManager
import com.lanlatix.weparty.module.skin.data.SkinGoodInfo
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import com.lanlatix.weparty.module.skin.data.SkinUseStatus
import app.skin.SkinChangeListener
import skindata.SkinItem
import skin.SkinResource

/**
 * Served by the lazily built skinManager. SkinThemeViewModel calls addListener in init and
 * removeListener in onCleared, so the singleton drops each listener when its view model clears.
 */
interface SkinService : ListenerManager<SkinChangeListener> {
    /**
     * 默认皮肤
     */
    val defaultSkin: SkinItem

    /**
     * 更换当前皮肤
     * @param skin 当前要更换的用户皮肤信息
     */
    fun setCurrentSkin(skin: SkinItem?)

    /**
     * 根据使用状态获取皮肤封面
     * @param status 皮肤使用状态
     */
    fun getGoodInfoByStatus(status: SkinUseStatus): SkinGoodInfo

    /**
     * 传入的皮肤商品id是否是已经在使用的id
     * @param goodsId 指定商品id
     * @return true 说明这个商品已经在使用中
     */
    fun isGoodsInUse(goodsId: Long?): Boolean

    /**
     * 获取皮肤资源
     * @param type 资源类型
     * @return 皮肤资源
     */
    fun getSkinResource(type: SkinResourceType): SkinResource?

    /**
     * 初始化皮肤加载状态
     * @param skinIsLoaded true 初始化皮肤加载完成 false 初始化皮肤加载失败
     */
    fun setSkinLoaded(skinIsLoaded: Boolean)

    /**
     * 重新加载皮肤
     */
    fun reloadSkin()

    /** Whether [goodsId] is the app's own look, which the list shows as "no skin". */
    fun isDefaultSkin(goodsId: Long?): Boolean
}
