package app.live.flag

import androidx.lifecycle.MutableLiveData

/**
 * 可观察的 Boolean 数据源
 */
interface BooleanLiveSource {
    /**
     * Callers observe the returned MutableLiveData for Boolean flag values.
     */
    fun observeFlag(): MutableLiveData<Boolean>
}
