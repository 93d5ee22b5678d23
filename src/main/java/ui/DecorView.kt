package ui

import androidx.lifecycle.LiveData
import app.im.session.CustomerInfo
import platform.ApiResult

/** The unread messages of the current user, as the home and the me page observe them. */
interface DecorView {
    fun refresh()

    fun refreshUnread()

    fun clearUnread()

    fun getCustomerInfoLiveData(): LiveData<ApiResult<CustomerInfo>>
}
