/*
 * Exposes status and result streams as LiveData of Result<Any>, plus a call that binds game
 * callbacks from StartGameData.
 */
package com.lanlatix.weparty.zalvovo.viewmodel

import androidx.lifecycle.LiveData
import app.zalvovo.model.StartGameData
import platform.ApiResult as Result

interface GameDataSource {

    val gameStatusLiveData: LiveData<Result<Any>>

    val gameResultLiveData: LiveData<Result<Any>>

    fun bindGameCallback(startGameData: StartGameData)

}
