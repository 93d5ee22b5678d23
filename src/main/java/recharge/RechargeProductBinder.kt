package recharge

import androidx.lifecycle.LiveData

/** The home page's floating operation entry: it asks, through [rateAppLiveData], to rate the app. */
interface RechargeProductBinder {
    fun rateAppLiveData(): LiveData<Boolean>
}
