/*
 * Resumes a suspended coroutine from a download callback: success resumes it with the url paired
 * with the result value, and failure resumes it with null.
 */
package com.lanlatix.weparty.level

import platform.ApiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** 把下载回调桥接到协程 —— 成功回 (url, 结果)，失败回 null。 */
internal class DownloadAsyncCallback(
  private val cont: Continuation<Pair<String, String>?>,
  private val url: String,
) : (ApiResult<String>) -> Unit {
  override fun invoke(result: ApiResult<String>) {
    when (result) {
      is ApiResult.Success -> cont.resume(url to result.value)
      is ApiResult.Failure -> cont.resume(null)
    }
  }
}
