package com.lanlatix.weparty.family.viewmodel.season

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import family.FamilySeasonScore
import family.FamilyStarInfo
import kotlinx.coroutines.launch
import platform.Result2

/**
 * The family's season: the user's contribution (the points of each day, by kind) and the family's
 * stars (the member first in each kind of score).
 */
class FamilySeasonViewModel : BaseViewModel() {

    fun contributeScores(): LiveData<Result2<List<FamilySeasonScore>>> {
        val liveData = MutableLiveData<Result2<List<FamilySeasonScore>>>()
        viewModelScope.launch {
            liveData.value = when (val result = FamilyHttpServiceProvider().getUserFamilyDailyPoints()) {
                is Result2.Success -> Result2.Success(result.value.data.orEmpty())
                is Result2.Failure -> result
            }
        }
        return liveData
    }

    fun getSeasonStars(familyId: Long): LiveData<Result2<List<FamilyStarInfo>>> {
        val liveData = MutableLiveData<Result2<List<FamilyStarInfo>>>()
        viewModelScope.launch {
            liveData.value = when (val result = FamilyHttpServiceProvider().getFamilyStar(familyId)) {
                is Result2.Success -> Result2.Success(result.value.data.orEmpty())
                is Result2.Failure -> result
            }
        }
        return liveData
    }
}
