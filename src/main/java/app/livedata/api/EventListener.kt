/*
 * Exposes a Boolean flag and an Int count as LiveData for observers to read.
 */
package app.livedata.api

import androidx.lifecycle.LiveData

interface EventListener {

    fun getFlagLiveData(): LiveData<Boolean>

    fun getCountLiveData(): LiveData<Int>

}
