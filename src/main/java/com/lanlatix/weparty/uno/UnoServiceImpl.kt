/*
 * Implements IUnoService: fetching a game result runs the uno manager's exitGame, and the view
 * model comes from a ViewModelProvider scoped to the given owner.
 */
package com.lanlatix.weparty.uno

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.module.weldadex.uno.IUnoService
import com.lanlatix.weparty.uno.manager.getUnoManager
import com.lanlatix.weparty.uno.viewmodel.UnoViewModel
import viewmodel.SessionInfo

internal class UnoServiceImpl : IUnoService {
    override suspend fun fetchGameResult(gameId: String, roomId: Long) = getUnoManager().exitGame(gameId, roomId)

    override fun obtainViewModel(owner: ViewModelStoreOwner): SessionInfo {
        // The provider returns the UnoViewModel the owner already holds and creates one only if
        // none exists.
        return ViewModelProvider(owner)[UnoViewModel::class.java]
    }

    override fun getService(): IUnoService = this

}
