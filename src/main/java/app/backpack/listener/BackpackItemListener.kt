package app.backpack.listener

import com.lanlatix.weparty.module.backpack.UserPackageInfo

/** The send and use buttons of a package item in the backpack. */
interface BackpackItemListener {
    fun onSendClick(packageInfo: UserPackageInfo)
    fun onUseClick(packageInfo: UserPackageInfo)
}
