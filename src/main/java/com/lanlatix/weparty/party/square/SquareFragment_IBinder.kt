/*
 * Copies the "extra_tab_id" argument into `SquareFragment.tabId`, falling back to the current
 * value when there are no arguments.
 */
package com.lanlatix.weparty.party.square

import com.lanlatix.frame.router.TargetBinder

//region 注入代码
class SquareFragment_IBinder: TargetBinder {

  override fun bind(target: Any) {
    val instance = target as com.lanlatix.weparty.party.square.SquareFragment
    fun retrieveTabId(): Int? {
      var result: kotlin.Int? = instance.tabId
      if (instance.arguments != null) {
        val tmpResult: kotlin.String? = instance.arguments?.getString("extra_tab_id")
        // A string argument such as "2" is parsed to 2 and used as the default for the read below.
        if (instance.arguments == null || tmpResult == null) result = instance.tabId else result = tmpResult.toIntOrNull() ?: instance.tabId
        // `getInt` wins when the key holds an int. Otherwise it returns the fallback, or 0 if that
        // is null.
        return instance.arguments?.getInt("extra_tab_id", result ?: 0) ?: instance.tabId
      }
      return result
    }
    val tabIdTmp = retrieveTabId()
    instance.tabId = tabIdTmp
  }
}
//endregion
