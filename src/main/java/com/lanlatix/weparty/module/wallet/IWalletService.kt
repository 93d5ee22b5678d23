package com.lanlatix.weparty.module.wallet

import app.payment.model.ProductInfo

import platform.ApiResult

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner

import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.module.wallet.data.Currency

import app.selectable.TypedItem

import wallet.WalletSource

/**
 * 钱包模块的服务接口。
 *
 * 该接口定义了钱包相关操作的方法，包括查询余额、创建视图、处理支付及其他钱包操作。
 */
interface IWalletService : BaseService<IWalletService> {

    /**
     * 处理指定的代码。
     *
     * @param code 要处理的代码。
     */
    fun processCode(code: String)

    /**
     * 初始化钱包服务。
     */
    fun init()

    /**
     * 获取标识该实现的标签。
     *
     * @return 标签字符串。
     */
    fun getTag(): String

    /**
     * 根据指定货币异步查询余额。
     *
     * @param currency 要查询的货币类型。
     * @return 一个 [ApiResult]，包含查询操作的结果。
     */
    suspend fun queryBalance(currency: Currency): ApiResult<Long>

    /**
     * 获取指定货币的余额。
     *
     * @param currency 要获取余额的货币类型。
     * @return 余额，以 Long 类型表示。
     */
    fun getBalance(currency: Currency): Long

    /**
     * 打开支付流程。
     *
     * @param activity 用于支付流程的 Activity。
     * @param productInfo 要购买的产品。
     * @param extra 可选的额外信息。
     * @return 包含付款操作结果的 [ApiResult]。
     */
    suspend fun openPayment(activity: Activity, productInfo: ProductInfo, extra: String?): ApiResult<Any>

    /**
     * 退出登录时调用。
     */
    fun onLogout()

    /**
     * 将 Activity 的结果交给钱包模块处理。
     *
     * @param requestCode 请求码。
     * @param resultCode 结果码。
     * @param data 包含结果数据的 intent。
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 根据所提供的 owner 创建钱包视图。
     *
     * @param owner 视图所属的 owner。
     * @return [WalletSource] 实例，可能为 null。
     */
    fun createView(owner: ViewModelStoreOwner): WalletSource?

    /**
     * 创建钱包信息的浮动视图。
     *
     * @param data 用于创建浮动视图的数据。
     * @return 浮动视图，可能为 null。
     */
    fun createFloatView(data: TypedItem): BaseFloatView?

    /**
     * 显示充值对话框。
     *
     * @param activity 需要显示对话框的 activity。
     * @param fragmentManager 用于显示对话框的 fragment 管理器。
     */
    fun showRechargeDialog(activity: Activity, fragmentManager: FragmentManager)

    /**
     * 显示指定货币的对话框。
     *
     * @param activity 需要显示对话框的 activity。
     * @param fragmentManager 用于显示对话框的 fragment 管理器。
     * @param currency 对话框使用的货币类型。
     */
    fun showCurrencyDialog(activity: Activity, fragmentManager: FragmentManager, currency: Currency)

    /**
     * 重置钱包状态。
     */
    fun reset()

    /**
     * 刷新用户的余额。
     */
    fun refresh()

}
