package userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.NameProvider

/**
 * The country that the user picks, shared by the screens of one activity.
 */
class UserInfoViewModel : ViewModel(), NameProvider {
    private val countryLiveData = MutableLiveData<String>()

    override fun getFetchName(): LiveData<String> = countryLiveData
}
