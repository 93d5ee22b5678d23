/*
 * Keeps one guide per type and a set of types whose activation was asked for before any guide of
 * that type was registered; registerGuide activates a type found in that set.
 */
package guide

object GuideManager {

    private var guides: MutableMap<String, BaseGuide> = mutableMapOf()

    // 不能立即展示的引导先放置到集合中，注册时再激活
    private val pendingGuideTypes: MutableSet<String> = mutableSetOf()

    fun refreshGuide(type: String) {
        guides[type]?.let {
            it.refresh()
        }
    }

    fun registerGuide(guide: BaseGuide, type: String) {
        guides[type] = guide
        if (pendingGuideTypes.contains(type)) {
            activeGuide(type)
        }
    }

    fun unregisterGuide(type: String) {
        guides.remove(type)
        pendingGuideTypes.remove(type)
    }

    fun activeGuide(type: String) {
        // The pending mark is cleared even if activate then returns early because shouldSkip is
        // true.
        guides[type]?.let {
            it.activate()
            pendingGuideTypes.remove(type)
        } ?: pendingGuideTypes.add(type)
    }

    fun dismissGuide(guideType: String, guideLabel: String) {
        guides[guideType]?.let {
            it.dismiss(guideLabel)
        }
    }
}
