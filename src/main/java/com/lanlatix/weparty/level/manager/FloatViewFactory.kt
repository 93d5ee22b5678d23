/*
 * A singleton factory that returns a new BaseViewModel on every call.
 */
package com.lanlatix.weparty.level.manager

import floatview.BaseViewModel

object FloatViewFactory : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel = BaseViewModel()
}
