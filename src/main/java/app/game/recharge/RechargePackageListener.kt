/*
 * Defines a BaseListener callback that receives updated recharge package entrance configs keyed by
 * Int.
 */
package app.game.recharge

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.operation.rechargepackage.data.EntranceConfig as RechargePackageConfig

import java.util.HashMap

interface RechargePackageListener: BaseListener {

    fun onRechargePackagesUpdate(packages: HashMap<Int, RechargePackageConfig>)
}
