package com.lanlatix.weparty.module.anchor.data

//发送场景
enum class FromScene(val scene: Int) {
    IN_ROOM(0),//声音房间
    CHAT_MATCH(1),//语音匹配
    VOICE_MATCH(2),//视频匹配
    COMMON_IM(3),//IM聊天
    QUICK_SAY_HI(4),//温暖陪伴开场白
    STARTUP(5),//启动开播
    CHARGE(6),//充值信件
    HIGH_POTENTIAL_CHAT(7),//高潜聊通知
    ACTIVITY_IM_NOTIFY_FANS(8),//改单活动·IM浮标部分改单广播
    INITIATIVE_FOLLOW(9),//主动聊 主播详情页发消息挽留弹窗
    RECOMMEND_FOLLOW(10),//主动聊 推荐关注
    INITIATIVE_ROOM_TEXT(11),//主动聊 主播房发文字消息
    MERCHANT_LIST(15),//商家列表
    LIMIT_TIME(19),//限时广播
    MIC_GRAB(21),//抢麦
    GAME_RESULT(32),//派对游戏
    SCENE_CP_WALL(33),//CP墙
    SCENE_PROTECT_RANK_BOARD(34),//贴纸守护榜消息
    SCENE_CP_PROPOSAL(35),//求婚
    INVITE_JOIN_GROUP(38),//超粉加群邀请
    NEW_USER_INVITER(39),//老用户拉新
    SCENE_ROOM_DANMAKU(41),//聊天室弹幕
    SCENE_MOMENT_LIST(44),//关注动态
    SCENE_MOMENT_DETAIL(46),//动态分享
    SCENE_USER_SEARCH(47),//人搜结果充值
}
