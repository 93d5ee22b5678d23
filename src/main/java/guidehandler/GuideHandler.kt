package guidehandler

/**
 * What shows a guide for its BaseGuide (made by createGuideHandler for the registered activity or
 * dialog): it steps through the guide's labels, and is told when the guide is refreshed, activated,
 * dismissed or unregistered.
 */
interface GuideHandler {
    fun onRefresh()

    /** The step shown now; null while none is shown. */
    fun currentLabelSource(): LabelSource?

    fun onUnregister()

    fun isReady(): Boolean

    fun dismiss()

    fun activate()

    /** A guide step, known by its label. */
    interface LabelSource {
        fun label(): String
    }
}
