/*
 * Declares the family ranking queries, most wrapped in an ApiResult inside LiveData.
 */
package app.family.api

import androidx.lifecycle.LiveData
import app.room.notify.TopFamilyRoomNotify
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import family.FamilyRankRes
import family.FamilySeasonConfigRes
import platform.ApiResult as Result

interface FamilyRankApi {
    fun getFamilyRankList(): LiveData<Result<FamilyRankRes>>

    fun getRankList(arg: Int): LiveData<Result<FamilyRankRes>>

    fun getWeeklyRank(): LiveData<Result<FamilyRankRes>>

    /**
     * Unlike the plain getters, this returns ObservableLiveData and takes optional uid and
     * familyId filters that default to null.
     */
    fun getFamilyDailyRank(rankDateType: String, uid: Long? = null, familyId: Int? = null): ObservableLiveData<Result<FamilyRankRes>>

    fun getMonthlyRank(): LiveData<Result<FamilyRankRes>>

    /**
     * Here familyId is a String and rankDateType a nullable Long, while getFamilyDailyRank takes
     * an Int id and a String date type.
     */
    fun searchFamilyRank(familyId: String, rankDateType: Long?): ObservableLiveData<Result<FamilyRankRes>>

    fun getUserRankHistory(): LiveData<Result<FamilySeasonConfigRes>>

    /**
     * This result is a TopFamilyRoomNotify with no ApiResult wrapper.
     */
    fun getRankRewards(): LiveData<TopFamilyRoomNotify>
}
