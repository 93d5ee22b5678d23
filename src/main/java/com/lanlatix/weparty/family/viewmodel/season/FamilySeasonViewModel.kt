/*
 * Each method starts a request on viewModelScope and answers on a new LiveData that receives one
 * value when the request ends. A success with null data becomes a success with an empty list, and
 * a failure passes through unchanged.
 */
package com.lanlatix.weparty.family.viewmodel.season

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import family.FamilySeasonScore
import family.FamilyStarInfo
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The family's season: the user's contribution (the points of each day, by kind) and the family's
 * stars (the member first in each kind of score).
 */
class FamilySeasonViewModel : BaseViewModel() {

    fun contributeScores(): LiveData<ApiResult<List<FamilySeasonScore>>> {
        val liveData = MutableLiveData<ApiResult<List<FamilySeasonScore>>>()
        viewModelScope.launch {
            // A season with no daily points and a response without data both arrive as an empty
            // list.
            liveData.value = when (val result = FamilyHttpServiceProvider().getUserFamilyDailyPoints()) {
                is ApiResult.Success -> ApiResult.Success(result.value.data.orEmpty())
                is ApiResult.Failure -> result
            }
        }
        return liveData
    }

    fun getSeasonStars(familyId: Long): LiveData<ApiResult<List<FamilyStarInfo>>> {
        val liveData = MutableLiveData<ApiResult<List<FamilyStarInfo>>>()
        viewModelScope.launch {
            // Builds a new FamilyHttpServiceProvider for the call, as contributeScores does; null
            // data gives an empty list here too.
            liveData.value = when (val result = FamilyHttpServiceProvider().getFamilyStar(familyId)) {
                is ApiResult.Success -> ApiResult.Success(result.value.data.orEmpty())
                is ApiResult.Failure -> result
            }
        }
        return liveData
    }
}
