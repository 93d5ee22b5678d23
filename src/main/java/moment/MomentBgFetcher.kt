package moment

import decor.model.DecorItem
import platform.ApiResult

/**
 * Implementations must invoke the callback themselves; the default never calls it.
 */
interface MomentBgFetcher {
  // Does nothing unless an implementation overrides it.
  fun getMomentBg(uid: Long, momentId: String?, callback: (ApiResult<DecorItem?>) -> Unit) {}
}
