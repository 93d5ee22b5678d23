package com.lanlatix.weparty.module.room.data

/**
 * 麦操作对应的值
 */
enum class MicOperate(val op: Long) {

    /**
     * 开麦
     */
    MIC_ON(0),

    /**
     * 闭麦
     */
    MIC_OFF(1),

    /**
     * 麦位锁麦
     */
    MIC_LOCK(2),

    /**
     * 麦位解锁
     */
    MIC_UN_LOCK(3),

    /**
     * 管理员禁麦
     */
    MIC_MUTE(4),

    /**
     * 管理员解禁麦序
     */
    MIC_UN_MUTE(5),

    /**
     * 上麦（主动 + 被动）
     */
    MIC_INVITE_OLD(6),

    /**
     * 旁听
     */
    MIC_LISTEN(7),

    /**
     * 无异常上麦
     */
    MIC_INVITE(8),

    /**
     * 接受上麦通知
     */
    MIC_ACCEPT_INVITE(9),

    /**
     * 拒绝上麦通知
     */
    MIC_REJECT_INVITE(10),

}
