/*
 * Several values come in pairs: a getter for the current value and the MutableLiveData that
 * observers watch, for example getGameStatus and getGameStatusLiveData. The request methods return
 * LiveData of an ApiResult that wraps the server's BaseResponse.
 */
package micgrabmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.response.BaseResponse
import com.lanlatix.weparty.eldevia.manager.EldeViaListener
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.eldevia.data.EldeViaMatchRes
import com.lanlatix.weparty.module.room.data.UserIxsaTecInfo
import platform.ApiResult

/** What the mic-grab game page asks of its view model. */
interface EldeViaActions {
    fun getGameStatus(): EldeViaGameStatus
    fun getGameStatusLiveData(): MutableLiveData<EldeViaGameStatus>
    /**
     * Nullable, unlike getGameStatus, so callers must handle a null result.
     */
    fun getUserGameInfo(): UserIxsaTecInfo?
    fun getUserGameInfoLiveData(): MutableLiveData<UserIxsaTecInfo>
    fun getMatchRoomInfo(): LiveData<ApiResult<BaseResponse<EldeViaMatchRes>>>
    fun getMicSeatGameInfos(): Map<Int, UserIxsaTecInfo>
    fun getMicSeatGameInfosLiveData(): MutableLiveData<Map<Int, UserIxsaTecInfo>>
    /**
     * The Unit payload carries no data; only the emission itself matters to observers.
     */
    fun getRefreshTriggerLiveData(): MutableLiveData<Unit>
    fun getCurrentGameInfo(): EldeViaGameInfo?
    fun singFinish(): LiveData<ApiResult<BaseResponse<Any>>>
    fun grabMic(): LiveData<ApiResult<BaseResponse<Any>>>
    fun onMicLeft(micIndex: String?, wheatIndex: Int?)
}
