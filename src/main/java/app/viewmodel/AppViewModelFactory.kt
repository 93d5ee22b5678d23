/*
 * Builds the operation and room ViewModels listed in create, each through its no-argument
 * constructor, for a ViewModelProvider that asks by class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.operation.banner.BannerViewModel
import com.lanlatix.weparty.operation.brironix.viewmodel.BriroNixViewModel
import com.lanlatix.weparty.operation.rechargepackage.viewmodel.RechargePackageViewModel
import com.lanlatix.weparty.operation.roomactivity.RoomActivityViewModel
import com.lanlatix.weparty.operation.signinreward.viewmodel.SignInViewModel
import room.flag.RoomFlagViewModel

/**
 * 按类型创建ViewModel实例
 */
class AppViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested in order and the first whose class is assignable to modelClass wins,
        // so passing ViewModel::class.java itself would match the first branch and return a
        // RechargePackageViewModel. A class matching none throws IllegalArgumentException naming
        // it. The final cast is unchecked, so T must be the returned class or one of its
        // supertypes.
        return when {
            modelClass.isAssignableFrom(RechargePackageViewModel::class.java) -> {
                RechargePackageViewModel()
            }
            modelClass.isAssignableFrom(RoomActivityViewModel::class.java) -> {
                RoomActivityViewModel()
            }
            modelClass.isAssignableFrom(BannerViewModel::class.java) -> {
                BannerViewModel()
            }
            modelClass.isAssignableFrom(SignInViewModel::class.java) -> {
                SignInViewModel()
            }
            modelClass.isAssignableFrom(BriroNixViewModel::class.java) -> {
                BriroNixViewModel()
            }
            modelClass.isAssignableFrom(RoomFlagViewModel::class.java) -> {
                RoomFlagViewModel()
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
