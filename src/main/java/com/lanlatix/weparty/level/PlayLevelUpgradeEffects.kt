/*
 * Downloads four upgrade videos concurrently and gives up if any download returns null. Otherwise
 * it shows the pre-upgrade background at once and hands the other three local paths to the dialog
 * for playback. It then asks the dialog to prepare the post-upgrade background.
 */
package com.lanlatix.weparty.level

import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify
import app.video.effect.VideoEffectEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import medal.medalEffectUrl
import level.ui.LevelResources
import app.ui.utils.setVisible
import app.ui.utils.withNonEmpty

/**
 * 并发下载升级序列所需视频资源，下载完成后通知 [LevelUpgradeDialog.playUpgradeEffects] 播放；
 * 随后交给 [LevelUpgradeDialog.prepareLevelUpgradeAfterBg] 准备升级后背景。
 */
internal suspend fun CoroutineScope.playLevelUpgradeEffects(
  notify: LevelUpgradeNotify,
  dialog: LevelUpgradeDialog,
) {
  val urls = listOf(
    LevelResources.instance.upgradeBeforeVideo,
    LevelResources.instance.upgradeEffectVideo(notify.curLevel),
    medalEffectUrl(notify.preLevel),
    medalEffectUrl(notify.curLevel),
  )
  // Each url gets its own async child, so the downloads run in parallel and awaitAll waits for all
  // four results.
  val results = urls.map { url ->
    async { dialog.downloadAsync(url) }
  }.awaitAll()

  // 任一资源下载失败则不播放任何升级效果
  if (results.any { it == null }) return

  val local = ArrayList<Pair<String, String>>().apply {
    // No result is null at this point, so all four survive filterNotNull and the size check
    // passes.
    results.filterNotNull().takeIf { it.size == 4 }?.forEach { (url, localPath) ->
      if (url == LevelResources.instance.upgradeBeforeVideo) {
        // "升级前背景"立刻显示，不参与升级视效顺序队列
        dialog.binding.levelUpgradeBg.run {
          setVisible()
          addEffect(VideoEffectEntity(path = localPath, priority = -1, loop = true))
        }
      } else {
        add(url to localPath)
      }
    }
  }
  local.withNonEmpty { _ -> dialog.playUpgradeEffects(local, notify.preLevel, notify.curLevel) }

  dialog.prepareLevelUpgradeAfterBg(dialog.binding.levelUpgradeBg, notify.curLevel)
}
