package com.lanlatix.weparty.gift.viewmodel

import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel

/** The gift panel's own view model, which GiftViewModelFactory makes; nothing asks it for more yet. */
class GiftPanelViewModel : BaseViewModel()
