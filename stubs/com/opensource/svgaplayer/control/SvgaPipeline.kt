// Stand-in for the SVGA player's loading pipeline (com.opensource.svgaplayer.control; not served):
// a request names a movie by uri, the manager reads its bytes (asset, file or network) on the
// configured executor and parses them, and a controller shows the result in the view it is
// attached to and reports the outcome to its logger.
package com.opensource.svgaplayer.control

import android.content.Context
import android.net.Uri
import closeable.ref.CloseableReference
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.internal.Supplier
import com.facebook.common.references.ResourceReleaser
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.datasource.SimpleDataSource
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import entity.LogExtra
import entity.SvgaEntity
import java.io.File
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SvgaRequest(val uri: Uri) {
    var width = 0
    var scale = 0
}

/** Two requests for the same uri at the same width share a key. */
data class CacheKey(val uri: String, val width: Int) {
    var contextId: String? = null
    var lastExclusivedTs = 0L
}

object MemoryChecker {
    const val TAG = "SvgaMemoryChecker"
}

/** The view side of a controller: where a loaded drawable goes. */
interface SvgaDrawable {
    fun setSvgaDrawable(drawable: SVGADrawable?)
}

/** Listener of the SVGA player's configuration. */
interface Resource2 {
    fun onLoaded(key: String) {}
}

class SvgaController {
    private var id: String? = null
    private var cacheKey: CacheKey? = null
    private var dataSourceSupplier: Supplier<DataSource<CloseableReference<SvgaEntity>>>? = null
    private var logger: SvgaLogger? = null
    private var cacheKeyFactory: CacheKeyFactory? = null
    private var cacheSupplier: Supplier<SVGADrawable>? = null
    private var dynamicEntitySupplier: Supplier<SVGADynamicEntity>? = null
    private var container: SvgaDrawable? = null
    private var dataSource: DataSource<CloseableReference<SvgaEntity>>? = null

    fun register(id: String, cacheKey: CacheKey?, supplier: Supplier<DataSource<CloseableReference<SvgaEntity>>>) {
        release()
        this.id = id
        this.cacheKey = cacheKey?.also { it.contextId = id }
        dataSourceSupplier = supplier
        container?.let { submit(it) }
    }

    fun setLogger(logger: SvgaLogger?) {
        this.logger = logger
    }

    fun setCacheKeyFactory(factory: CacheKeyFactory?) {
        cacheKeyFactory = factory
    }

    fun setCacheSupplier(supplier: Supplier<SVGADrawable>?) {
        cacheSupplier = supplier
    }

    fun setDynamicEntitySupplier(supplier: Supplier<SVGADynamicEntity>?) {
        dynamicEntitySupplier = supplier
    }

    fun onAttach(container: SvgaDrawable) {
        this.container = container
        submit(container)
    }

    fun onDetach() {
        release()
        container = null
    }

    private fun release() {
        dataSource?.close()
        dataSource = null
    }

    private fun submit(container: SvgaDrawable) {
        cacheSupplier?.get()?.let {
            container.setSvgaDrawable(it)
            return
        }
        val source = dataSourceSupplier?.get() ?: return
        dataSource = source
        source.subscribe(object : BaseDataSubscriber<CloseableReference<SvgaEntity>>() {
            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<SvgaEntity>>) {
                val ref = dataSource.result ?: return
                try {
                    val entity = ref.get() ?: return
                    if (this@SvgaController.dataSource !== dataSource) return
                    val video = entity.videoItem
                    val extra = LogExtra(video.width, video.height)
                    logger?.logVerbose("svga parsed: ${cacheKey?.uri}", extra)
                    container.setSvgaDrawable(SVGADrawable(video, dynamicEntitySupplier?.get()))
                    logger?.logInfo("svga shown: ${cacheKey?.uri}", extra)
                } finally {
                    ref.close()
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<SvgaEntity>>) {
                logger?.logError("svga load failed: ${cacheKey?.uri}", dataSource.failureCause)
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }
}

/** Ties a view to the controller it shows; a quickly recycled view lets go of it while hidden. */
class SvgaAttachment(private val svgaContainer: SvgaDrawable) {
    private var controller: SvgaController? = null
    private var attached = false
    private var visible = true
    private var quickRecycled = false

    fun attach(context: Context?) {}

    fun getController(): SvgaController? = controller

    fun setController(controller: SvgaController?) {
        if (this.controller === controller) return
        this.controller?.onDetach()
        this.controller = controller
        if (attached && visible) controller?.onAttach(svgaContainer)
    }

    fun onAttach() {
        attached = true
        if (visible) controller?.onAttach(svgaContainer)
    }

    fun onDetach() {
        attached = false
        controller?.onDetach()
    }

    fun setQuickRecycled(quickRecycled: Boolean, visible: Boolean) {
        this.quickRecycled = quickRecycled
        onVisibilityChanged(visible)
    }

    fun onVisibilityChanged(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        if (!quickRecycled || !attached) return
        if (visible) controller?.onAttach(svgaContainer) else controller?.onDetach()
    }
}

object SVGAManager {
    private var context: Context? = null
    private var config: SvgaConfig = SvgaConfig(designWidthPx = 750f)
    private val defaultExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }

    fun init(context: Context, config: SvgaConfig) {
        this.context = context.applicationContext
        this.config = config
    }

    fun getConfig(): SvgaConfig = config

    fun isQuickRecycled(): Boolean = config.quickRecycled

    /** Screen pixels per design pixel. */
    fun scaleRatio(): Float {
        val widthPixels = context?.resources?.displayMetrics?.widthPixels ?: return 1f
        return widthPixels / config.designWidthPx
    }

    fun fetchSvga(controller: SvgaController, request: SvgaRequest, controllerId: String): DataSource<CloseableReference<SvgaEntity>> {
        val source = SimpleDataSource.create<CloseableReference<SvgaEntity>>()
        val executor = config.executorsSupplier?.ioExecutor() ?: defaultExecutor
        executor.execute {
            try {
                val key = request.uri.toString()
                val entity = SvgaEntity(parse(key, request.uri))
                source.setResult(CloseableReference.wrap(entity, ResourceReleaser { }))
            } catch (e: Throwable) {
                source.setFailure(e)
            }
        }
        return source
    }

    private fun parse(key: String, uri: Uri) = when (uri.scheme) {
        "file" -> {
            val file = File(requireNotNull(uri.path))
            config.parserProxySupplier?.get()?.parse(key, file) ?: SVGAParser.parse(key, file.readBytes())
        }
        "http", "https" -> SVGAParser.parse(key, URL(key).openStream().use { it.readBytes() })
        else -> {
            val assets = requireNotNull(context) { "SVGAManager is not initialized" }.assets
            SVGAParser.parse(key, assets.open(uri.toString().removePrefix("asset:///")).use { it.readBytes() })
        }
    }
}
