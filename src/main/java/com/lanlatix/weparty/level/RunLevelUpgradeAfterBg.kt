/*
 * Starts downloading the post-upgrade background video while the dialog-supplied delay runs. The
 * video replaces the background effects on the main thread only if safeDelay returns true and the
 * download has already finished.
 */
package com.lanlatix.weparty.level

import com.lanlatix.frame.effect.view.EffectView
import app.video.effect.VideoEffectEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import level.ui.LevelResources

/** 升级后背景视频：与 [LevelUpgradeDialog.delayUpgradeAfterBg] 的延迟并行下载，延迟结束时已下载完成才展示。 */
internal suspend fun CoroutineScope.runLevelUpgradeAfterBg(
  curLevel: Int,
  dialog: LevelUpgradeDialog,
  bgEffectView: EffectView,
) {
  val url = LevelResources.instance.upgradeAfterVideo(curLevel)
  val afterBgDownload = async { dialog.downloadAsync(url) }
  val delayMs = dialog.delayUpgradeAfterBg(curLevel)
  // A download that is still running when the delay ends is skipped, not awaited.
  if (!dialog.safeDelay(delayMs) || !afterBgDownload.isCompleted) return
  val downloaded = afterBgDownload.await() ?: return
  withContext(Dispatchers.Main) {
    bgEffectView.reset()
    bgEffectView.addEffect(VideoEffectEntity(path = downloaded.second, priority = -1, loop = true))
  }
}
