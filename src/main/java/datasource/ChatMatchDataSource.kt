package datasource

import androidx.lifecycle.LiveData
import app.chat.match.GarvaNixConfig
import platform.ApiResult

/** The chat match's remaining chances and configuration, as its screens observe them. */
interface ChatMatchDataSource {
    val remainTimes: LiveData<Int>

    val matchConfig: LiveData<ApiResult<GarvaNixConfig>>

    /** Fetches the configuration into [matchConfig]. */
    fun getGarvaNixConfig()
}
