package com.lanlatix.weparty.operation.rechargepackage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.operation.rechargepackage.data.EntranceConfig
import com.lanlatix.weparty.module.operation.rechargepackage.data.EntranceType
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel as RechargePackageEntry

/**
 * The operation module's recharge package entry (OperationModule.getPopupEntry): the package's
 * entrance in each place (the wallet, the room, the gift panel), from the global recharge package
 * config, a JSON object of each EntranceType's value to its EntranceConfig; a place the config
 * leaves out shows none.
 */
class RechargePackageViewModel : BaseViewModel(), RechargePackageEntry {

    private val entrances: Map<EntranceType, MutableLiveData<EntranceConfig?>> =
        EntranceType.values().associateWith { MutableLiveData<EntranceConfig?>() }

    override fun entranceConfigs(): Map<EntranceType, LiveData<EntranceConfig?>> = entrances

    override fun refresh() {
        viewModelScope.launch {
            val config = globalConfigManager.fetchConfigList(GlobalConfigType.GLOBAL_RECHARGE_PACKAGE).firstOrNull()
            val byType = try {
                gson().fromJson<Map<String, EntranceConfig>>(config, object : TypeToken<Map<String, EntranceConfig>>() {}.type)
            } catch (e: Exception) {
                null
            }.orEmpty()
            entrances.forEach { (type, liveData) -> updateLiveData(liveData, byType[type.value.toString()], false) }
        }
    }
}
