/*
 * Builds the item list for a user's profile screen by starting six requests in parallel in the
 * caller's coroutine scope, then awaiting each. A successful result becomes a header section item,
 * and a failed one is cast to null or empty so its section is simply left out. The gift wall
 * result decides how the function ends. On failure the header is emitted with an empty-wall marker
 * and the function returns. On success the gift ids are resolved to full gift info in a second,
 * sequential request, and each gift becomes its own row after the header. The result reaches the
 * view model once, through model.emit on photoListLiveData.
 */
package com.lanlatix.weparty.profile.viewmodel

import android.util.Log

import com.lanlatix.frame.data.json.gson
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.profile.userprofile.data.UserDecorationData
import com.google.gson.reflect.TypeToken

import app.gift.notify.GetUserGiftWallRes
import app.goods.UserGoodsListRes
import app.photo.DiffableItem
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import app.moment.data.MomentTopicInfo
import platform.ApiResult
import app.photo.ProfileReceiveGoodData as DecorViewModel
import app.photo.MomentItem
import app.photo.ProfileCarData
import app.photo.ProfileGiftWallData
import app.photo.GiftWallItem as ProfileGiftWallItem
import app.photo.ProfileGiftWallTopData
import app.photo.ProfileAvatarFrameData as ProfileGoodsData
import app.photo.ProfileHeaderData
import app.photo.ProfilePhotoWallData as ProfilePhotoData
import app.photo.ProfileSignatureData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadUserProfileInfo(model:ProfileViewModel, uid: Long)  {
    val itemList = mutableListOf<DiffableItem>()//所有模块数据
    val headerItemList = mutableListOf<DiffableItem>()//资料页头部所有模块数据
    // isMyProfile is used only by the goods request, and compares the uid against ProfileModule's
    // current uid.
    val isMyProfile = uid == ProfileModule.getCurrentUid()
    //并发执行
    val userInfoJob = async { userProfileInfoDef(uid) }
    val userGoodsJob = async { userProfileGoodsDef(isMyProfile, uid) }
    val giftGoodsJob = async { fetchUserGiftGoods(uid) }
    val giftWallJob = async { fetchUserGiftWall(uid) }
    val momentInfoJob = async { userProfileMomentDef(uid) }
    val userDecorationJob = async { model.fetchDecorationData(uid) }

    // The requests are already running, so awaiting them in order costs nothing extra. Any
    // non-Success result becomes null through the as? cast.
    val userInfo = (userInfoJob.await() as? ApiResult.Success<UserInfo>)?.data
    val userGoods = (userGoodsJob.await() as? ApiResult.Success<UserGoodsListRes>)?.data
    val giftGoods = (giftGoodsJob.await() as? ApiResult.Success<List<GiftGoodsInfo>>)?.data ?: emptyList()

    // The gift wall result is kept raw because the when below branches on success versus any other
    // result.
    val giftWallResult = giftWallJob.await()
    var momentInfo = (momentInfoJob.await() as? ApiResult.Success<MomentTopicInfo>)?.data

    val userDecorationData = (userDecorationJob.await() as? ApiResult.Success<UserDecorationData>)?.data
    //userinfo
    if (userInfo != null) {
        //签名
        val signature = userInfo.profile?.takeIf { it.isNotBlank() }
        if (signature != null) {
            headerItemList.add(ProfileSignatureData(signature, uid))
        }
        //相册
        val jsonPhotoWall = userInfo.photoWall
        // photoWall is parsed as a JSON array of strings. A parse error is logged and yields null,
        // so the photo section is skipped instead of failing the whole load.
        val photoWall: List<String>? = try {
            gson().fromJson<List<String>>(jsonPhotoWall, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            Log.e("tag_gson","froJsonErrorNull, e:$e")
            null
        }
        photoWall?.takeIf { it.isNotEmpty() }?.let {
            //展示的时候只需要前9个数据
            val photoList = it.take(9)
            headerItemList.add(ProfilePhotoData(photoList, uid))
        }
    }
    //动态
    momentInfo = momentInfo?.takeIf { it.topicDetailInfo.isNotEmpty() }
    if (momentInfo != null) {
        headerItemList.add(MomentItem(momentInfo))
    }
    //装扮
    if (userDecorationData != null) {
       headerItemList.add(userDecorationData)
    }
    //商品 座驾
    if (userGoods != null) {
        // The goods and car items are both added whenever the response exists, even if their lists
        // are empty.
        headerItemList.add(ProfileGoodsData(userGoods.goods))
        headerItemList.add(ProfileCarData(userGoods.carList))
    }
    //礼物墙
    if (giftGoods.isNotEmpty()) {
        headerItemList.add(DecorViewModel(giftGoods))
    }
    //处理礼物墙
    val goodsList = mutableListOf<ProfileGiftWallItem>()
    // The header order is signature, photos, moment, decoration, goods, car, received gifts, and
    // finally the gift wall top marker.
    when (giftWallResult) {
        is ApiResult.Success -> {
            val baseResponse = giftWallResult.data
            val giftWallRes = baseResponse.data as GetUserGiftWallRes?
            val userGiftWall = giftWallRes?.userGiftWall
            if (userGiftWall != null) {
                //礼物数量信息
                val giftNumMapByGiftId = userGiftWall.associateBy { it.giftId }
                val giftIds = giftNumMapByGiftId.keys
                //礼物详细信息
                if (giftIds.isNotEmpty()) {
                    // This request runs only when ids exist. If it fails, goodsList stays empty,
                    // and the empty-wall marker is shown below.
                    val giftResult = GiftModule.fetchGiftsByIds(giftIds)
                    val giftInfoItems = (giftResult as? ApiResult.Success<List<GiftInfo>>)?.data?: emptyList()
                    for (giftInfo in giftInfoItems) {
                        //数量
                        val countNum = giftNumMapByGiftId[giftInfo.id]?.count ?: 0
                        goodsList.add(ProfileGiftWallItem(giftInfo, countNum))
                    }
                }
            }
        }

        else -> {
            // 礼物墙请求失败时提交头部数据（无礼物墙）并结束
            headerItemList.add(ProfileGiftWallTopData(true))
            itemList.add(ProfileHeaderData(headerItemList))
            model.emit(model.photoListLiveData, itemList)
            // The header is submitted without gift wall rows, keeping the other results fetched above.
            return
        }
    }

    val isHaveGiftWallData = goodsList.isNotEmpty()
    // The flag is true when there are no rows, matching the value sent in the failure branch.
    val profileGiftWallTopData = ProfileGiftWallTopData(!isHaveGiftWallData)
    headerItemList.add(profileGiftWallTopData)
    val profileHeaderData = ProfileHeaderData(headerItemList)
    itemList.add(profileHeaderData)
    if (isHaveGiftWallData) {
        // Each gift becomes a top-level row after the header, not part of it.
        val goodsItemList = goodsList.map {
            ProfileGiftWallData(it)
        }
        itemList.addAll(goodsItemList)
    }
    model.emit(model.photoListLiveData, itemList)
}
