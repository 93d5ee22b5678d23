/*
 * A stateless function object that binds an already inflated view to a
 * LevelUpgradeAnimationBinding, for use as a (View) -> binding factory.
 */
package com.lanlatix.weparty.level

import android.view.View
import level.binding.LevelUpgradeAnimationBinding

/** 等级升级 dialog 的 viewBinding 工厂（无状态）。 */
internal object LevelUpgradeBindingFactory : (View) -> LevelUpgradeAnimationBinding {
  override fun invoke(view: View): LevelUpgradeAnimationBinding =
      LevelUpgradeAnimationBinding.bind(view)
}
