package com.lanlatix.weparty.operation.banner

import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel

/** The view model that app.viewmodel.AppViewModelFactory makes for this operation page. */
class BannerViewModel : BaseViewModel()
