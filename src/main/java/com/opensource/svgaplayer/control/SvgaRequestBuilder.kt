/*
 * Gathers a request, an optional controller, a scale, a logger and cache and dynamic-entity
 * suppliers through chained setters, then build() applies them to one controller. build() reuses
 * the given controller or creates one, takes a fresh id from a counter shared by all builders, and
 * writes the width and scale onto the request. It then registers the id, a cache key made from the
 * request's URI and width, and a data source supplier that fetches through SVGAManager. With no
 * request, the key is null and the supplier yields a failed data source.
 */
package com.opensource.svgaplayer.control

import com.facebook.common.internal.Supplier as LoadCallback
import com.facebook.imagepipeline.cache.CacheKeyFactory
import entity.SvgaEntity
import android.net.Uri
import android.text.TextUtils
import closeable.ref.CloseableReference
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSources
import java.util.concurrent.atomic.AtomicLong

class SvgaRequestBuilder() {


    private var logger: SvgaLogger? = null

    private var request: SvgaRequest? = null

    private var controller: SvgaController? = null

    /**
     * Holds the value already divided by SVGAManager.scaleRatio(); it stays 0 until setScale is
     * called.
     */
    private var scale: Int = 0

    private var cacheSupplier: LoadCallback<SVGADrawable>? = null

    private var cacheKeyFactory: CacheKeyFactory? = null

    private var dynamicEntitySupplier: LoadCallback<SVGADynamicEntity>? = null
    /**
     * 设置svga的uri资源.
     */
    fun setUri(uri: Uri?): SvgaRequestBuilder {
        // Replaces any request set earlier, including one from setRequest; a null URI clears it.
        this.request = RequestFactory.fromUri(uri)
        return this
    }

    fun setUriString(uri: String?): SvgaRequestBuilder {
        // A null or empty string becomes a null URI, which clears the request.
        val u = if (TextUtils.isEmpty(uri)) null else Uri.parse(uri)
        return setUri(u)
    }

    fun setController(controller: SvgaController?): SvgaRequestBuilder {
        this.controller = controller
        return this
    }

    fun nextId(): String {
        return idCounter.getAndIncrement().toString()
    }

    fun setScale(value: Int): SvgaRequestBuilder {
        // The quotient is truncated to Int, so 300 with a ratio of 2 gives 150.
        this.scale = (value / SVGAManager.scaleRatio()).toInt()
        return this
    }

    fun setCacheSupplier(supplier: LoadCallback<SVGADrawable>?): SvgaRequestBuilder {
        this.cacheSupplier = supplier
        return this
    }

    fun setDynamicEntitySupplier(supplier: LoadCallback<SVGADynamicEntity>?): SvgaRequestBuilder {
        this.dynamicEntitySupplier = supplier
        return this
    }

    fun setRequest(request: SvgaRequest?): SvgaRequestBuilder {
        this.request = request
        return this
    }

    fun createCacheKey(): CacheKey? {
        return RequestCacheKeyFactory.toCacheKey(request)
    }

    fun setLogger(logger: SvgaLogger?): SvgaRequestBuilder {
        this.logger = logger
        return this
    }

    fun createDataSource(
        controller: SvgaController,
        controllerId: String
    ): LoadCallback<DataSource<CloseableReference<SvgaEntity>>> {
        // Without a request, nothing throws here; the failure surfaces through the failed data
        // source instead.
        return this.request?.let {
            RequestDataSourceSupplier(controller, it, controllerId)
        } ?: DataSources.getFailedDataSourceSupplier(
            NullPointerException("No svga request was specified!")
        )
    }

    /**
     * 未设置controller时会创建新的SvgaController
     */
    fun build(width: Int): SvgaController {
        val controller = this.controller ?: SvgaController()
        val id = nextId()
        // The width and scale are written onto the request itself, so a builder reused with
        // another width changes the request that earlier controllers registered.
        request?.let {
            it.width = width
            it.scale = scale
        }
        // Must follow the width assignment because createCacheKey reads request.width; the key and
        // the data source both capture the request as changed above.
        controller.register(id, createCacheKey(), createDataSource(controller, id))
        // These are pushed after registration and may each be null.
        controller.setLogger(logger)
        controller.setCacheKeyFactory(cacheKeyFactory)
        controller.setCacheSupplier(cacheSupplier)
        controller.setDynamicEntitySupplier(dynamicEntitySupplier)
        return controller
    }

    companion object {
        /**
         * Starts at 0 and is shared across instances; AtomicLong keeps concurrent nextId calls
         * from handing out the same id.
         */
        val idCounter = AtomicLong()
    }

    /**
     * Defers loading until get() is called, and each get() call asks SVGAManager.fetchSvga again
     * with the same controller, request and id.
     */
    class RequestDataSourceSupplier(
        private val controller: SvgaController,
        private val request: SvgaRequest,
        private val controllerId: String
    ) : LoadCallback<DataSource<CloseableReference<SvgaEntity>>> {
        override fun get(): DataSource<CloseableReference<SvgaEntity>> {
            return SVGAManager.fetchSvga(
                controller, request, controllerId
            )
        }
    }
}
