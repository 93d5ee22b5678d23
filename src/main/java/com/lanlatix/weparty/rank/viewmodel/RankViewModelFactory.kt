/*
 * Creates RankListViewModel, RankRewardViewModel or RankTop5ViewModel with no-argument
 * constructors, checked in that order. Any other class throws IllegalArgumentException naming it,
 * and the result is an unchecked cast to T.
 */
package com.lanlatix.weparty.rank.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RankViewModelFactory: ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(RankListViewModel::class.java) -> {
                RankListViewModel()
            }

            modelClass.isAssignableFrom(RankRewardViewModel::class.java) -> {
                RankRewardViewModel()
            }

            modelClass.isAssignableFrom(RankTop5ViewModel::class.java) -> {
                RankTop5ViewModel()
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
