/*
 * Binds video entries in a multi-type list: each row shows the duration as minutes and seconds,
 * passes clicks to the listener, and shows a small cover frame. Covers come from the shared cover
 * cache when present; otherwise a coroutine on the IO dispatcher reads a frame, caches it, and
 * sets it on the main thread. Each ImageView's tag holds the last URI bound to it, so a late
 * result for a recycled row is dropped.
 */
package com.lanlatix.weparty.imageselect.view

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.VideoItemBinding
import listener.ItemClickListener
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.imageselect.cache.videoCoverCache
import com.lanlatix.weparty.imageselect.model.VideoInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.util.Locale

class VideoItemViewBinder(
    private val l: ItemClickListener
) : MultiTypeBinder<VideoInfo, BaseViewHolder<VideoItemBinding>>(), CoroutineScope {

    private val mainHandler: Handler = Dispatcher.handler()
    /**
     * Launches default to the main handler's dispatcher, and every cover load runs under this one
     * Job.
     */
    override val coroutineContext: CoroutineContext = Job() + mainHandler.asCoroutineDispatcher()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<VideoItemBinding> {
        return BaseViewHolder(VideoItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VideoItemBinding>, item: VideoInfo) {
        // Duration is in milliseconds; 125000 gives 125 s, shown as "2:05". Hours are not split
        // out, so 3725 s shows "62:05".
        val i = item.duration / 1000
        val timeStr = String.format(Locale.getDefault(), "%d:%02d", i / 60, i % 60)
        holder.binding.videoDurationTv.text = timeStr

        holder.binding.root.setOnClickListener {
            l.onVideoClick(item)
        }
        // async load a scaled video frame as cover
        showVideoCover(holder.binding.coverIv, item.uri)
    }

    fun showVideoCover(imageview: ImageView, uri: String) {
        (videoCoverCache().get(uri) as Bitmap?)?.run {
            imageview.tag = uri
            imageview.setImageBitmap(this)
            return
        }
        // Clears the recycled row's old cover while loading.
        imageview.setImageBitmap(null)
        imageview.tag = uri
        launch(Dispatcher.ioDispatcher()) {
            val mmr = MediaMetadataRetriever()
            try {
                val resolver = imageview.context.contentResolver
                val videoUri = Uri.parse(uri)
                // With no descriptor the load ends and the cover stays empty.
                val pfd = resolver.openFileDescriptor(videoUri, "r") ?: return@launch
                pfd.use {
                    try {
                        mmr.setDataSource(it.fileDescriptor)
                    } catch (ex: RuntimeException) {
                        // Falls back to letting the retriever open the URI itself.
                        mmr.setDataSource(imageview.context, videoUri)
                    }
                    // From API 27 the retriever scales the frame to fit 256x256 and keeps the
                    // aspect ratio; older versions stretch the full frame to exactly 256x256.
                    var bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        mmr.getScaledFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 256, 256)
                    } else {
                        mmr.frameAtTime?.let {
                            Bitmap.createScaledBitmap(it, 256, 256, true)
                        }
                    }
                    bitmap?.run {
                        videoCoverCache().put(uri, this)
                    }
                    withContext(Dispatchers.Main) {
                        // Only sets the bitmap if the view still shows this URI.
                        if (imageview.tag == uri) {
                            imageview.setImageBitmap(bitmap)
                        }
                    }
                }
            } catch (e: Exception) {
                // a cover that cannot be loaded is left empty
            } finally {
                // Runs on success, failure and early return alike.
                mmr.release()
            }
        }
    }
}
