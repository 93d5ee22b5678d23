package com.lanlatix.weparty.level

import platform.Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** 把下载回调桥接到协程 —— 成功回 (url, 结果)，失败回 null。 */
internal class DownloadAsyncCallback(
  private val cont: Continuation<Pair<String, String>?>,
  private val url: String,
) : (Result2<String>) -> Unit {
  override fun invoke(result: Result2<String>) {
    // A failure resumes with null instead of throwing, and each callback resumes the continuation
    // once.
    when (result) {
      is Result2.Success -> cont.resume(url to result.value)
      is Result2.Failure -> cont.resume(null)
    }
  }
}
