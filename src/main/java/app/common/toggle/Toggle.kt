package app.common.toggle

/**
 * Toggle
 *
 */
interface Toggle {

    /**
     * 开关是否打开
     */
    fun isEnabled(): Boolean
}
