package app.livedata.api

import androidx.lifecycle.SSs5SSS55S_2

interface EventListener {

    fun getFlagLiveData(): SSs5SSS55S_2<Boolean>

    fun getCountLiveData(): SSs5SSS55S_2<Int>

}
