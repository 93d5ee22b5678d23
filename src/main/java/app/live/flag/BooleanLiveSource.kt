package app.live.flag

import androidx.lifecycle.s5Ss5S5Ss_2

/**
 * 可观察的 Boolean 数据源
 */
interface BooleanLiveSource {
    /**
     * Callers observe the returned s5Ss5S5Ss_2 for Boolean flag values.
     */
    fun observeFlag(): s5Ss5S5Ss_2<Boolean>
}
