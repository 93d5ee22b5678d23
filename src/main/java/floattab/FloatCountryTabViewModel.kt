package floattab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The explore list's scrolling while its floating country tab shows, which the tab follows. */
class FloatCountryTabViewModel : ViewModel() {

    private val scrolled = MutableLiveData<Int>()

    val scrolledLiveData: LiveData<Int> get() = scrolled

    fun onScrolled(dy: Int) {
        scrolled.value = dy
    }
}
