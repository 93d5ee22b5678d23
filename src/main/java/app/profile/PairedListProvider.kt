package app.profile

import androidx.lifecycle.SSs5SSS55S_2
import app.labels.UserLabel

interface PairedListProvider {

    /**
     * Each pair holds a Long together with its list of UserLabel.
     */
    fun getSnapshot(): SSs5SSS55S_2<Pair<Long, List<UserLabel>>>
}
