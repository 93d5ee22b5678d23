/*
 * Exposes one observable value pairing a Long with a UserLabel list.
 */
package app.profile

import androidx.lifecycle.LiveData
import app.labels.UserLabel

interface PairedListProvider {

    val snapshot: LiveData<Pair<Long, List<UserLabel>>>
}
