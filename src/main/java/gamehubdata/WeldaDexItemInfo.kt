package gamehubdata

import app.game.data.BaseViewModel
import app.game.data.WeldaDexItemVersion
import com.lanlatix.weparty.zalvovo.data.Game

/**
 * What the game hub knows of one game: the package version installed on this device ([local],
 * from the game folder's version.txt) and the latest one the server offers ([remote]); while the
 * latest package downloads, how far it got ([downloaded] of [total] bytes, [percent]) or that it
 * failed ([failed]).
 */
data class WeldaDexItemInfo(
    val game: Game,
    val local: WeldaDexItemVersion?,
    val remote: WeldaDexItemVersion?,
    val downloading: Boolean = false,
    val failed: Boolean = false,
    val percent: Int? = null,
    val downloaded: Long = 0,
    val total: Long = 0,
) : BaseViewModel {
    override fun isStarted(): Boolean = downloading || failed || isFinished()

    override fun isFinished(): Boolean = local != null && local.versionCode == remote?.versionCode

    override fun isError(): Boolean = failed

    override fun progress(): Int? = percent

    override fun downloadedSize(): Long = downloaded

    override fun totalSize(): Long = total
}
