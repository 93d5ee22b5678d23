package app.zalrirel.api

import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType

/**
 * Every method returns Unit, so none gives the caller a result to check.
 */
interface ReportApi {
    /**
     * 上报用户
     * @param userId 用户id
     * @param from 从哪个页面上报
     * @param type 上报类型
     */
    fun reportUser(userId : Long, from : ReportFrom, type : ReportType)

    /**
     * 上报用户并带上证据
     * @param userId 用户id
     * @param from 从哪个页面上报
     * @param type 上报类型
     * @param urls 证据url列表
     */
    fun reportUserWithEvidence(userId : Long, from : ReportFrom, type : ReportType, urls : List<String>)

    /**
     * 取消举报
     * @param userId 用户id
     * @param from 从哪个页面取消举报
     */
    fun dismissReport(userId : Long, from : ReportFrom)

    /**
     * 设置用户拉黑状态
     * @param isBlocked 是否拉黑
     * @param userId 用户id
     * @param isForever 是否是永久黑名单
     */
    fun setUserBlocked(isBlocked : Boolean, userId : Long, isForever : Boolean)
}
