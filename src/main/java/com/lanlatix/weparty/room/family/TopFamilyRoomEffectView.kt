/*
 * Shows a top-family room notice as an SVGA animation overlaid with the family's title, cover and
 * three avatars. Play accepts only a TopFamilyRoomEffectInfo, loads its path into svgaIv, and
 * drives the overlay from that player's logger callbacks. Info fills and shows the overlay,
 * verbose hides it and completes, and error reports a failure. The notify and listener captured by
 * those callbacks are the only per-play state, so each call to play wires its own set.
 * DownloadBitmap is a separate suspend helper that the cover and avatar builders call to fetch
 * images off the main thread.
 */
package com.lanlatix.weparty.room.family

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import binding.TopFamilyRoomEffectBinding
import app.room.notify.TopFamilyRoomNotify
import app.player.PlayerListener
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.log.Logger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.opensource.svgaplayer.control.SvgaLogger
import effect.EffectSource
import entity.LogExtra
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class TopFamilyRoomEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    /**
     * Inflated with attachToParent true, so the layout sits inside this view, and the overlay is
     * shown and hidden through binding.root rather than through this view.
     */
    val binding =
        TopFamilyRoomEffectBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // AddToParent passes its own params to addView, which replace these once the view is
        // attached.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Only VISIBLE counts as visible, so INVISIBLE reports false as well as GONE.
     */
    override val isVisibility: Boolean get() = visibility == View.VISIBLE

    override fun setVisibility(visible: Boolean) {
        // False maps to GONE, so the view also gives up its layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        parent.addView(this, params)
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    override fun play(source: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        // A null source or any other EffectSource type fails the cast and ends play with error
        // 100.
        val info = source as? TopFamilyRoomEffectInfo
        if (info == null) {
            listener?.onError(100)
            return
        }
        val notify = info.notify
        // Nothing is filled in until the player calls logInfo, and each further logInfo call
        // writes the same notify values again.
        binding.svgaIv.setUrl(info.path, logger = object : SvgaLogger {
            // Animation is ready: show the overlay and fill in the family details.
            override fun logInfo(msg: String?, resource: LogExtra?) {
                super.logInfo(msg, resource)

                binding.root.visibility = View.VISIBLE
                // The family name from notify is formatted into the title string resource.
                binding.familyTitleTv.text = ResourceUtils.getString(R.string.family_top_family_title, notify.name)

                binding.familyCoverIv.setImageUrl(notify.coverUrl)
                binding.familyCoverIv.setOnClickListener { openFamilyHome(notify, it) }
                binding.bestSendGiftAvatarIv.setImageUrl(notify.bestSendGiftAvatar)
                binding.bestSendGiftAvatarIv.setOnClickListener { openBestSendGiftUser(notify, it) }
                binding.bestReceivedGiftAvatarIv.setImageUrl(notify.bestReceiverAvatar)
                binding.bestReceivedGiftAvatarIv.setOnClickListener {
                    openBestReceivedGiftUser(
                        notify, it
                    )
                }
                binding.familyMasterAvatarIv.setImageUrl(notify.parentAvatar)
                binding.familyMasterAvatarIv.setOnClickListener { openFamilyMasterUser(notify, it) }
            }

            // Animation finished: hide the overlay and report completion.
            override fun logVerbose(msg: String?, resource: LogExtra?) {
                super.logVerbose(msg, resource)
                binding.root.visibility = View.GONE
                // The overlay is hidden even when no listener was given.
                listener?.onComplete()
            }

            // Animation failed to load or play.
            override fun logError(msg: String?, e: Throwable?) {
                super.logError(msg, e)
                // The overlay's visibility is left as it was, so a failure after logInfo leaves it
                // showing.
                listener?.onError(101)
            }
        })
    }

    override fun stop() {

    }

    override fun pause() {
    }

    override fun setMute(mute: Boolean) {
        super.setMute(mute)
    }

    private fun openFamilyMasterUser(notify: TopFamilyRoomNotify, view: View) {
        // A uid of zero or less opens nothing, and so does having no top activity.
        if (notify.parentUid > 0L) {
            AppUtil.getTopActivity()?.let {
                Router.build(it, "/userProfile").putExtra(
                    "extra_uid", notify.parentUid
                ).start()
            }
        }
    }

    private fun openBestSendGiftUser(notify: TopFamilyRoomNotify, view: View) {
        if (notify.bestSendGiftUid > 0L) {
            AppUtil.getTopActivity()?.let {
                Router.build(it, "/userProfile").putExtra(
                    "extra_uid", notify.bestSendGiftUid
                ).start()
            }
        }
    }

    private fun openBestReceivedGiftUser(notify: TopFamilyRoomNotify, view: View) {
        if (notify.bestReceiverUid > 0L) {
            AppUtil.getTopActivity()?.let {
                Router.build(it, "/userProfile").putExtra(
                    "extra_uid", notify.bestReceiverUid
                ).start()
            }
        }
    }

    private fun openFamilyHome(
        notify: TopFamilyRoomNotify,
        view: View?
    ) {
        // Unlike the user links, familyId is not checked before routing.
        AppUtil.getTopActivity()?.let {
            Router.build(it, "/family/home").putExtra(
                "family_id", notify.familyId
            ).start()
        }
    }

    override fun getLogger(): Logger? {

        return super.getLogger()
    }

    /**
     * The network and decode work runs on the IO dispatcher, so callers on the main thread only
     * suspend.
     */
    suspend fun downloadBitmap(url: String): Bitmap? = withContext(Dispatcher.io()) {
        // Connections that are not HTTP give null, while a malformed url throws from URL() before
        // the try and reaches the caller.
        val conn = URL(url).openConnection() as? HttpURLConnection ?: return@withContext null
        return@withContext try {
            // The connect timeout is 20 × 1000 = 20 000 ms.
            conn.connectTimeout = 20 * 1000
            conn.requestMethod = "GET"
            conn.connect()
            conn.inputStream.use {
                // DecodeStream returns null for bytes it cannot decode, so a non-image body also
                // yields null.
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            // This covers exceptions such as the IOException that HttpURLConnection throws when it
            // reads the body of an error status.
            null
        } finally {
            // RunCatching stops a failing disconnect from replacing the bitmap or null already
            // chosen.
            runCatching { conn.disconnect() }
        }
    }
}
