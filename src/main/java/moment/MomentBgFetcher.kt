package moment

import decor.model.DecorItem
import platform.Result2

/**
 * Implementations must invoke the callback themselves; the default never calls it.
 */
interface MomentBgFetcher {
  // Does nothing unless an implementation overrides it.
  fun getMomentBg(uid: Long, momentId: String?, callback: (Result2<DecorItem?>) -> Unit) {}
}
