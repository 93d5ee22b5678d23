/*
 * Wraps the Fresco image pipeline behind ImageManager. registerCallback stores the URL provider,
 * sets up memory caches, two disk caches, a JPEG decoder override and an OkHttp fetcher, then
 * initializes Fresco. Every other pipeline call depends on that setup. The loading methods build
 * an ImageRequest from a URL, fetch it through the shared pipeline and report to listeners on the
 * UI-thread executor, except getBitmapSync, which blocks its caller on a latch. buildResizedUrl
 * snaps the requested display size to a fixed bucket list, remembered in sizeCache, and lets the
 * provider rewrite the URL. The cache helpers query, size and clear the main and small-image disk
 * caches on the IO dispatcher.
 */
package com.lanlatix.frame.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame
import com.facebook.binaryresource.FileBinaryResource
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.BitmapUtil
import com.lanlatix.frame.util.DeviceUtil
import com.lanlatix.frame.util.ListUtil
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.common.util.ByteConstants
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.decoder.ImageDecoderConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.BaseCloseableStaticBitmap
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import image.datasource.BaseBitmapDataSubscriber
import platform.AppConfigs.Debug as DebugConfig
import com.facebook.imagepipeline.common.ResizeOptions
import app.imageurl.ImageUrlProvider
import com.facebook.imageformat.DefaultImageFormats
import kotlinx.coroutines.withContext
import imageload.BitmapLoadListener
import listener.ImageLoadListener
import image.listener.ImageRequestLogger as ImageRequestListener
import listener.PreloadListener
import memory.TrimmableRegistry
import app.image.okhttp.OkHttpFetcher
import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import kotlin.math.ceil
import kotlin.math.max

internal class ImageService : ImageManager {

    /**
     * Maps the longer requested side to the bucket chosen for it in buildResizedUrl, so the bucket
     * search runs once per distinct size. Only buildResizedUrl reads or writes it.
     */
    private val sizeCache = HashMap<Int, Int>(200)

    /**
     * Backing field for resizer. It is assigned only inside registerCallback and is read by
     * buildResizedUrl for URL rewriting.
     */
    private var config: ImageUrlProvider? = null

    /** The app's URL rules; setting it starts the image pipeline with its context and HTTP client. */
    override var resizer: ImageUrlProvider?
        get() = config
        set(value) {
            // Assigning null is ignored, so the previous provider and the already initialized
            // pipeline stay as they are. A non-null value runs the full pipeline setup again.
            value?.let { registerCallback(it) }
        }

    /**
     * Handed to the pipeline config in registerCallback, so that onTrimMemory can pass system trim
     * levels on to the pipeline's trimmable caches.
     */
    private val memoryTrimmer = TrimmableRegistry()


    companion object {
        // Runtime.maxMemory() is a Long narrowed to Int. The two cache sizes are fractions of it:
        // a 512 MB heap gives 64 MB and 32 MB.
        private val maxMemory = Runtime.getRuntime().maxMemory().toInt()
        private val memoryCacheSize = maxMemory / 8
        private val smallMemoryCacheSize = maxMemory / 16
    }

    /**
     * Static bitmap result built by the JPEG decoder override. It carries the decoded bitmap
     * reference together with the encoded image's quality, rotation and EXIF orientation.
     */
    class DecodedImage(
        bitmapReference: CloseableReference<Bitmap>?,
        qualityInfo: QualityInfo,
        rotationAngle: Int,
        exifOrientation: Int
    ) : BaseCloseableStaticBitmap(bitmapReference, qualityInfo, rotationAngle, exifOrientation)

    /**
     * Target edge lengths in pixels for resized URLs. buildResizedUrl treats the first entry as
     * the smallest and the last as the largest, and searches the list with ceilingIndex, so the
     * entries must stay in ascending order.
     */
    private val bucketSizes = listOf(
        40,
        80,
        120,
        160,
        200,
        240,
        280,
        320,
        360,
        400,
        440,
        480,
        520,
        560,
        600,
        640,
        680,
        720,
        760,
        800,
        840,
        880,
        960,
        1040,
        1080,
        1120,
        1200,
        1280,
        1320,
        1360,
        1440,
        1520,
        1560,
        1600,
        1680,
        1760,
        1800,
        1920,
        2040,
        2080,
        2160,
        2240,
        2280,
        2400,
        2560,
        2720,
        2880,
        3040
    )

    private fun configureDecoder(builder: ImagePipelineConfig.Builder) {
        /**
         * On API level 21 exactly, no decoder override is installed and JPEGs go through the
         * pipeline's default decoding.
         */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            return
        }


        /**
         * RGB_565 takes two bytes per pixel instead of the four of ARGB_8888, giving up the alpha
         * channel, which JPEG does not carry.
         */
        builder.setImageDecoderConfig(
            ImageDecoderConfig.newBuilder()
                .overrideDecoder(DefaultImageFormats.JPEG) { encodedImage, length, qualityInfo, _ ->
                    // Decode as RGB_565 to reduce bitmap memory
                    Fresco.getImagePipelineFactory().getPlatformDecoder()
                        .decodeJPEGFromEncodedImage(encodedImage, Bitmap.Config.RGB_565, null, length)
                        .use {
                            // use closes the reference returned by the decoder as soon as the
                            // wrapper is constructed. After that, the bitmap's lifetime depends on
                            // the hold DecodedImage takes in its constructor.
                            DecodedImage(it, qualityInfo, encodedImage.rotationAngle, encodedImage.exifOrientation)
                        }
                }
                .build()
        )
    }

    private fun configureCaches(builder: ImagePipelineConfig.Builder, context: Context) {
        try {
            // Arguments are, in order: total bitmap cache bytes, entry count, eviction queue
            // bytes, eviction queue entries and largest single entry. Only the byte limits are
            // bounded, and the eviction queue is halved on low-end devices.
            val bitmapCacheParams = MemoryCacheParams(
                memoryCacheSize,
                Int.MAX_VALUE,
                if (DeviceUtil.isLowEndDevice()) smallMemoryCacheSize / 2 else smallMemoryCacheSize,
                Int.MAX_VALUE,
                Int.MAX_VALUE
            )
            val requestListeners = HashSet<ImageRequestListener>().apply {
                add(ImageRequestListener())
            }
            // The Fresco builder setters return the same builder, so every chained value below
            // configures the builder passed in.
            val paramsBuilder = builder.setBitmapMemoryCacheParamsSupplier { bitmapCacheParams }
            val mainCacheConfigBuilder = DiskCacheConfig.newBuilder(context)
            // Both disk caches use the external cache directory when one exists, otherwise
            // internal cache storage. They sit under separate directory names, so the 50 MB and 10
            // MB limits apply independently.
            val mainCacheConfig = mainCacheConfigBuilder.setBaseDirectoryPath(context.getExternalCacheDir() ?: context.cacheDir)
                .setBaseDirectoryName("fresco_cache")
                .setMaxCacheSize(50 * ByteConstants.MB.toLong())
            val mainCacheBuilder = paramsBuilder.setMainDiskCacheConfig(mainCacheConfig.build())
            val smallCacheConfigBuilder = DiskCacheConfig.newBuilder(context)
            val smallCacheConfig = smallCacheConfigBuilder.setBaseDirectoryPath(context.getExternalCacheDir() ?: context.cacheDir)
                .setBaseDirectoryName("fresco_cache_small")
                .setMaxCacheSize(10 * ByteConstants.MB.toLong())
            val smallCacheBuilder = mainCacheBuilder.setSmallImageDiskCacheConfig(smallCacheConfig.build())
            val jpegConfigBuilder = smallCacheBuilder.setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
            // Every request is reported to the single ImageRequestListener instance registered
            // here.
            jpegConfigBuilder.setRequestListeners(requestListeners)
        } catch (e: Exception) {
            // A failure is only logged. registerCallback carries on and initializes Fresco with
            // whatever settings were applied before the exception.
            AppLogger.logErrorText("tag_image_service", "configureCaches, e:$e")
        }
    }

    override fun registerCallback(config: ImageUrlProvider) {
        this.config = config
        val context = config.getContext()
        val builder = ImagePipelineConfig.newBuilder(context)
        configureCaches(builder, context)
        builder.setMemoryTrimmableRegistry(memoryTrimmer)
        // Downsampling lets the ResizeOptions set in getBitmapSync shrink bitmaps while decoding
        // rather than after.
        builder.setDownsampleEnabled(true)
        builder.setNetworkFetcher(OkHttpFetcher(config.getOkHttpClient())) // 初始化独立的图片下载器
        builder.experiment()
            .setBalancedAnimationStrategy(true)
            .setDecodeCancellationEnabled(true)
            .setAnimatedCacheMemoryPercentage(15).setBalancedStrategyPreparationMs(800)
        configureDecoder(builder)
        val build = builder.build()
        // Fresco must be initialized before preloadImage, the load methods, the cache methods or
        // getPipelineFactory are called, since each of them goes through Fresco's global pipeline.
        Fresco.initialize(config.getContext(), build)
    }


    /**
     * Decodes the image into the memory bitmap cache without returning it. The listener gets
     * onSuccess with the original url or onFailure, on the UI thread.
     */
    override fun preloadImage(url: String, runnable: PreloadListener?) {
        val newUrl = url
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(newUrl)).build()
        Fresco
            .getImagePipeline()
            .prefetchToBitmapCache(request, AppUtil.getApp())
            .subscribe(object : BaseDataSubscriber<Void>() {
                override fun onFailureImpl(dataSource: DataSource<Void>) {
                    runnable?.onFailure()
                }

                override fun onNewResultImpl(dataSource: DataSource<Void>) {
                    runnable?.onSuccess(newUrl)
                }
            }, UiThreadImmediateExecutorService.getInstance())
    }

    /**
     * Renders an animated image frame into a new ARGB_8888 bitmap.
     */
    private fun renderFrameToBitmap(image: AnimatedImageFrame): Bitmap {
        val rgba = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)
        // The frame is rendered at the bitmap's own width and height, so it is drawn unscaled.
        image.renderFrame(image.getWidth(), image.getHeight(), rgba)
        return rgba
    }

    /**
     * 根据图片的输出大小，转成图片裁剪url
     *
     * @param url 原图url
     * @param width 图片输出显示宽度，PX
     * @param height 图片输出显示高度，PX
     */
    override fun buildResizedUrl(url: String, width: Int, height: Int): String {
        // transformUrl runs first. Its result is returned unchanged when either size is zero or
        // negative, or when it does not begin with http, so those inputs never get sized.
        var safeUrl = config?.transformUrl(url) ?: url

        if (width <= 0 || height <= 0) {
            return safeUrl
        }

        if (!(safeUrl.startsWith("https") || safeUrl.startsWith("http"))) {
            return safeUrl
        }

        // Only the longer side is snapped to a bucket. The shorter one is derived from it below,
        // keeping the requested aspect ratio.
        val maxSize = max(width, height)
        var newWidth = sizeCache[maxSize]
        if (newWidth == null) {
            // Values up to 40 become 40 and values above 3040 stay unchanged. Anything in between
            // takes the bucket at the index ListUtil.ceilingIndex returns, or maxSize itself when
            // that index is out of range.
            newWidth = if (maxSize <= bucketSizes[0]) {
                bucketSizes[0]
            } else if (maxSize <= bucketSizes.last()) {
                val index = ListUtil.ceilingIndex(bucketSizes, maxSize)
                if (index >= 0 && index < bucketSizes.size) bucketSizes[index] else maxSize
            } else {
                maxSize
            }
            sizeCache[maxSize] = newWidth
        }
        var newHeight = newWidth
        // Example: 30 x 20 gives maxSize 30 and bucket 40, then newHeight ceil(40 * 20 / 30) =
        // ceil(26.67) = 27, so the size is 40 x 27. Equal sides take the else branch, and both
        // stay at the bucket value.
        if (width > height) {
            // 高为短边，按比例计算
            newHeight = ceil(newWidth * height.toFloat() / width).toInt()
        } else {
            // 宽为短边，按比例计算
            newWidth = ceil(newWidth * width.toFloat() / height).toInt()
        }

        if (DebugConfig.isEnabled()) {
            "url:$safeUrl, width:$width, height:$height, newWidth:$newWidth, newHeight:$newHeight"
        }

        config?.let {
            // The provider decides how the chosen width and height are encoded into the URL.
            // Without a provider, the transformed URL is returned unsized.
            safeUrl = it.transformUrlWithSize(safeUrl, newWidth, newHeight)
        }

        return safeUrl
    }

    override fun getCacheFile(url: String): File? {

        // ImageRequest.fromUri returns null for a null or empty string, and then no cache is
        // consulted.
        val request = ImageRequest.fromUri(url) ?: return null
        // The key is built with the default factory and a null caller context. The main disk cache
        // is checked first, and the small-image cache only when the main one yields no file.
        val cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null)
        val resource = getPipelineFactory().getMainFileCache().getResource(cacheKey)
        // Resources that are not FileBinaryResource are treated as absent.
        val file = (resource as? FileBinaryResource)?.file
        if (file != null) {
            return file
        }
        val smallResource = getPipelineFactory().getSmallImageFileCache().getResource(cacheKey)
        return (smallResource as? FileBinaryResource)?.file
    }


    /**
     * Blocks the calling thread until the pipeline reports a result, failure or cancellation. It
     * then returns a private mutable copy of the first frame or the static bitmap, or null. size
     * is used both as the square ResizeOptions bound and in copyBitmap.
     */
    override fun getBitmapSync(url: String, size: Int, blurBorder: Boolean): Bitmap? {
        val imageUrl = url
        // Counted down by each terminal callback. With CallerThreadExecutor the callbacks run on
        // whichever thread delivers them, not on the waiting caller.
        val countDownLatch = CountDownLatch(1)
        var bitmap: Bitmap? = null
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
            .setResizeOptions(ResizeOptions(size, size))
            .build()
        val dataSupplier = Fresco
            .getImagePipeline()
            .fetchDecodedImage(request, AppUtil.getApp())
        dataSupplier.subscribe(object : DataSubscriber<CloseableReference<CloseableImage>?> {
            override fun onProgressUpdate(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                // ignore
            }

            override fun onNewResult(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                val resultReference = dataSource.getResult()
                try {
                    val image = resultReference?.get()
                    if (image is CloseableAnimatedImage) {
                        val bitmapImage = image as CloseableAnimatedImage
                        if ((bitmapImage.getImage()?.getFrameCount() ?: 0) > 0) {
                            // Frame 0 is rendered into a fresh bitmap, which copyBitmap then
                            // copies again and optionally blurs.
                            bitmap = bitmapImage.getImage()?.getFrame(0)?.run { renderFrameToBitmap(this) } // 转成bitmap
                            bitmap = copyBitmap(bitmap, size, blurBorder)
                        } else {
                            bitmap = null
                        }
                    } else if (image is CloseableStaticBitmap) {
                        val bitmapImage = image as CloseableStaticBitmap
                        // The underlying bitmap belongs to the pipeline. copyBitmap copies it
                        // before closeSafely below releases the reference.
                        bitmap = bitmapImage.getUnderlyingBitmap()
                        bitmap = copyBitmap(bitmap, size, blurBorder)
                    } else {
                        bitmap = null
                    }
                } finally {
                    // getResult hands out its own reference, so it is closed here once the copy
                    // exists. The returned bitmap does not depend on it.
                    CloseableReference.closeSafely(resultReference)
                }
                countDownLatch.countDown()
            }

            override fun onFailure(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                countDownLatch.countDown()
            }

            override fun onCancellation(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                countDownLatch.countDown()
            }
        }, CallerThreadExecutor.getInstance())

        try {
            countDownLatch.await()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }

        return bitmap
    }

    /**
     * Returns null for a missing or recycled bitmap, otherwise a mutable copy in the same config.
     * With blurBorder, the copy goes to BitmapUtil.blur with size / 2, so size 200 gives 100f.
     */
    private fun copyBitmap(bitmap: Bitmap?, size: Int, blurBorder: Boolean): Bitmap? {
        return if (bitmap == null || bitmap.isRecycled) {
            null
        } else if (blurBorder) {
            BitmapUtil.blur(
                bitmap.copy(bitmap.config, true),
                size / 2.0f
            )
        } else {
            bitmap.copy(bitmap.config, true)
        }
    }

    /**
     * This is true only for a finished source whose reference is valid and holds an CloseableBitmap whose
     * bitmap isn't recycled. The reference fetched here is closed on every path.
     */
    private fun isDataSourceValid(dataSource: DataSource<CloseableReference<CloseableImage>?>): Boolean {
        if (!dataSource.isFinished()) {
            return false
        }
        val result = dataSource.getResult()
        try {
            if (result != null && result.isValid()) {
                val image = result.get()
                if (image !is CloseableBitmap) {
                    return false
                }
                return !image.getUnderlyingBitmap().isRecycled
            }
            return false
        } finally {
            CloseableReference.closeSafely(result)
        }
    }

    override fun loadImage(url: String, listener: ImageLoadListener) {
        val imageUrl = url
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
            .build()
        val dataSupplier = Fresco
            .getImagePipeline()
            .fetchDecodedImage(request, AppUtil.getApp())
        // Callbacks run through the UI-thread immediate executor given to subscribe below.
        val subscriber = object : BaseDataSubscriber<CloseableReference<CloseableImage>?>() {
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                listener.onFailure()
            }

            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                val resultReference = dataSource.getResult()
                try {
                    // isDataSourceValid fetches and closes a second reference of its own, so
                    // resultReference stays open for the clone below.
                    if (isDataSourceValid(dataSource) && resultReference != null) {
                        // The listener receives a clone that it owns and must close. The
                        // subscriber's own reference is released in finally.
                        listener.onSuccess(resultReference.clone())
                    } else {
                        listener.onFailure()
                    }
                } finally {
                    CloseableReference.closeSafely(resultReference)
                }
            }
        }

        dataSupplier.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance())
    }


    override fun loadBitmap(
        url: String,
        listener: BitmapLoadListener
    ) {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .build()
        val imagePipeline = Fresco
            .getImagePipeline()

        val bitmapDataSubscriber = object : BaseBitmapDataSubscriber() {
            override fun onNewBitmap(bitmap: Bitmap?) {
                if (bitmap == null || bitmap.isRecycled) {
                    listener.onFailure()
                    return
                }
                // A mutable copy is handed over, so the listener never holds the pipeline's bitmap
                // directly.
                val newBitmap = bitmap.copy(bitmap.config, true)
                listener.onSuccess(newBitmap)
            }

            override fun onProgressUpdate(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                super.onProgressUpdate(dataSource)
                listener.onProgress(dataSource.getProgress())
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                listener.onFailure()
            }

            override fun onCancellation(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                super.onCancellation(dataSource)
                listener.onCancel()
            }
        }

        // onStart comes before subscribe because the UI-thread immediate executor can run
        // callbacks synchronously inside subscribe when called on the main thread.
        listener.onStart()
        imagePipeline.fetchDecodedImage(request, AppUtil.getApp()).subscribe(
            bitmapDataSubscriber,
            UiThreadImmediateExecutorService.getInstance()
        )
    }

    override suspend fun prefetchToDiskCache(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        withContext(Dispatcher.io()) {
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .build()
            val pipeline = Fresco.getImagePipeline()
            // The returned data source is not observed, so this returns once the prefetch is
            // submitted, not when the file is written. A null or empty url returns at once.
            pipeline.prefetchToDiskCache(request, AppUtil.getApp())
        }
    }

    override fun onTrimMemory(level: Int) {
        // Forwards the level to the registry given to the pipeline in registerCallback.
        memoryTrimmer.trimMemory(level)
    }

    override suspend fun getCacheSize(): Long {
        return withContext(Dispatcher.io()) {
            // Adds the byte sizes of the two disk caches. Memory caches are not counted.
            val mainCacheSize = getPipelineFactory().getMainFileCache().getSize()
            val smallImageCacheSize = getPipelineFactory().getSmallImageFileCache().getSize()
            mainCacheSize + smallImageCacheSize
        }
    }

    /**
     * 清理磁盘缓存
     */
    override suspend fun clearCache() {
        withContext(Dispatcher.io()) {
            // Only the disk caches are cleared. Bitmaps already in memory caches remain.
            getPipelineFactory().getMainFileCache().clearAll()
            getPipelineFactory().getSmallImageFileCache().clearAll()
        }
    }

    /**
     * Fails if Fresco has not been initialized through registerCallback.
     */
    private fun getPipelineFactory(): ImagePipelineFactory {
        return Fresco.getImagePipelineFactory()
    }
}
