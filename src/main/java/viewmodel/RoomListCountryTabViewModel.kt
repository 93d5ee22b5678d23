package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

/**
 * Links the explore list's country tabs to the pager of the country room lists: the pager that the
 * tabs turn ([attachViewPager]) and the country codes they show with the selected one
 * ([updateTabs]). The explore list's binders share it through their fragment.
 */
class RoomListCountryTabViewModel : ViewModel() {

    val pagerLiveData = MutableLiveData<ViewPager2>()

    val countryListLiveData = MutableLiveData<List<String>>()

    var selectedCountry: String? = null
        private set

    fun attachViewPager(pager: ViewPager2) {
        pagerLiveData.value = pager
    }

    fun updateTabs(countryCodes: List<String>, selectedCountry: String?) {
        this.selectedCountry = selectedCountry
        countryListLiveData.value = countryCodes
    }
}
