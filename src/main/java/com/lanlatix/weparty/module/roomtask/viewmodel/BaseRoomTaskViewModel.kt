package com.lanlatix.weparty.module.roomtask.viewmodel

import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel

/** The room task module's view model, as the module's service hands it out. */
abstract class BaseRoomTaskViewModel : BaseViewModel()
