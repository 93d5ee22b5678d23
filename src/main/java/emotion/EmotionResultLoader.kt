package emotion

import platform.ApiResult

/** Finds (downloading where needed) the local files that show an emotion's result. */
interface EmotionResultLoader {
    fun getAndDownloadEmotionResultPath(packId: Int, groupId: Int, emotionId: Int, callback: (ApiResult<List<String>>) -> Unit)
}
