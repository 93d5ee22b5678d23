package viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.operation.rechargepackage.data.EntranceType
import com.lanlatix.weparty.module.operation.rechargepackage.data.EntranceConfig

/** The recharge package popup entry: the entrance shown in each place, null when hidden. */
interface BaseViewModel {
    fun entranceConfigs(): Map<EntranceType, LiveData<EntranceConfig?>>

    fun refresh()
}
