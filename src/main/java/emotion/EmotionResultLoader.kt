package emotion

import platform.Result2

/** Finds (downloading where needed) the local files that show an emotion's result. */
interface EmotionResultLoader {
    fun getAndDownloadEmotionResultPath(packId: Int, groupId: Int, emotionId: Int, callback: (Result2<List<String>>) -> Unit)
}
