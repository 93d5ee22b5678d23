/*
 * Exposes PK info as a per-id LiveData lookup and several observable streams, each carrying
 * nullable PKInfoData.
 */
package pkinfo

import androidx.lifecycle.LiveData

import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.norvovo.data.PKInfoData

interface PkInfoSource {
    fun getPkInfo(pkId: Long): LiveData<PKInfoData?>
    val currentPkInfo: ObservableData<PKInfoData?>
    val pkCountdown: ObservableData<PKInfoData?>
    val pkInfoFlow: LiveData<PKInfoData?>
    val pkInfoHistory: ObservableData<PKInfoData?>
    val pkRanking: ObservableData<PKInfoData?>
    val pkResult: ObservableData<PKInfoData?>
    val pkStatus: ObservableData<PKInfoData?>
}
