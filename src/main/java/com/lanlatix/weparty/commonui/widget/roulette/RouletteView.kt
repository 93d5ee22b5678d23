/*
 * Draws a wheel split into equal sectors, one per player, each filled with a radial gradient,
 * edged by divider lines and carrying a circular avatar; with no players it draws one gradient
 * disc instead. setPlayers builds the slots, cycling the gradients, starts avatar loads and asks
 * for a redraw. Static avatars land in imageCache and GIF first frames in centerBitmaps, and
 * onDraw reads both on every pass, falling back to a default drawable. onSizeChanged sets center
 * and radius, which drawing depends on. Each draw also stores avatar positions into the slots,
 * which getPlayerPosition later returns.
 */
package com.lanlatix.weparty.commonui.widget.roulette

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import app.ui.utils.isGif
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.image.getImageService
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.common.references.CloseableReference
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.datasource.DataSource
import com.facebook.datasource.BaseDataSubscriber
import listener.ImageLoadListener
import roulette.GradientColors
import roulette.PlayerItem
import roulette.PlayerSlot
import kotlin.io.use
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * 大转盘
 */
class RouletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Half the width inside the horizontal padding; the height plays no part in it.
     */
    private var radius = 0f
    private var center = Point(0, 0)
    private var paint = Paint()
    /**
     * Reused on every draw as the wheel's square around the translated origin.
     */
    private val bounds = RectF()

    // First frames of GIF avatars, by URL; filled on the pipeline's thread and read in onDraw.
    private val centerBitmaps = java.util.concurrent.ConcurrentHashMap<String, Bitmap>()

    // 每个区域的角度
    private val eachPlayerDegree: Float
        get() = if (playerCount <= 0) 360f else 360f / playerCount

    // 渐变色列表
    private var gradients = defaultGradients

    // 玩家列表
    private var players = mutableListOf<PlayerSlot>()

    // 图片缓存
    private val imageCache = HashMap<String, CloseableReference<CloseableImage>>()

    // 玩家数量
    private val playerCount: Int
        get() = players.size

    /**
     * 设置玩家列表
     * @param players 玩家列表
     * @param gradients 自定义渐变色
     */
    fun setPlayers(players: List<PlayerItem>, gradients: List<GradientColors>?) {
        // Slot i takes gradients[i % size], so five players with the three defaults get gradients
        // 0, 1, 2, 0, 1.
        this.gradients = gradients ?: defaultGradients
        // Replaces the previous players; imageCache keeps the entries for URLs that are no longer
        // used.
        this.players.clear()
        players.forEachIndexed { index, playerItem ->
            this.players.add(
                PlayerSlot(
                    playerItem.id,
                    playerItem.avatarUrl,
                    this.gradients[index % this.gradients.size]
                )
            )
        }

        // Only URLs not already in imageCache are requested.
        loadPlayerAvatars()

        invalidate()
    }

    /**
     * 加载中心头像
     * @param centerUrl 中心头像
     */
    fun loadCenterImage(centerUrl: String) {
        // 不是gif 返回
        if (!centerUrl.isGif()) {
            // A URL that is not a gif leaves centerBitmaps unchanged.
            return
        }
        val imageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(centerUrl)) //设置图片地址
            .setProgressiveRenderingEnabled(true)
            .build()
        val imagePipeline = Fresco.getImagePipeline()
        // The decoded image arrives through the data source's subscriber, not as a return value.
        val dataSource = imagePipeline.fetchDecodedImage(imageRequest, context) //取图

        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, which
        // is why centerBitmaps is concurrent; nothing here invalidates, so a stored frame shows at
        // the next redraw.
        dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<CloseableImage?>?>() {
            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
                // Progressive rendering can report intermediate results; only the finished one is
                // used.
                if (!dataSource.isFinished) return
                val imageReference: CloseableReference<CloseableImage?>? = dataSource.result
                if (imageReference != null) {
                    // use closes the pipeline reference. toBitmap renders into a new Bitmap, so
                    // the stored frame stays valid after the close.
                    imageReference.use { ref ->
						val image = ref.get()
                        // 此时的 image 是 CloseableImage 类型（CloseableStaticBitmap、CloseableAnimatedImage等），需要自行转换才能用
                        if (image is CloseableAnimatedImage) {
							// 取动图的第一帧
							image.image?.getFrame(0)?.toBitmap()?.let { centerBitmaps[centerUrl] = it }
						}
                    }
                }
            }

            // On failure no frame is stored, and the avatar keeps drawing the default image.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
            }
        }, CallerThreadExecutor.getInstance())
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 宽和高取了中间值
        center.x = w / 2
        center.y = h / 2
        // Integer division happens before the conversion, so a 301 px wide view with no padding
        // gets radius 150, while center uses the full width and height.
        radius = ((width - paddingLeft - paddingRight) / 2).toFloat()
    }

    /**
     * 获取玩家图片角度
     * @param id 玩家ID
     * @return 角度
     */
    fun getPlayerAngle(id: Long): Float? {
        val index = players.indexOfFirst { it.id == id }
        if (index == -1) return null
        // Measured from the first sector's start, not from the -90 offset used in onDraw; with 4
        // players, index 2 gives 90 * 2.5 = 225.
        return eachPlayerDegree * (index + 0.5f)
    }

    /**
     * 获取图片在视图中的位置
     * @param id 玩家ID
     * @return 位置
     */
    fun getPlayerPosition(id: Long): PointF? {
        // Holds whatever the last drawPlayerAvatar call stored for this slot.
        return players.firstOrNull { it.id == id }?.position
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // All later drawing uses coordinates relative to the view centre.
        canvas.translate(center.x.toFloat(), center.y.toFloat())
        bounds.set(-radius, -radius, radius, radius)

        // 没有玩家时, 绘制中心
        if (players.size == 0) {
            drawCenter(canvas)
        }
        // 有玩家
        else {
            // 画扇形和玩家头像
            // 计算第一个区域的起始角度
            var startAngle = -90f
            val playerCount = playerCount

            // Sector i starts at -90 + i * eachPlayerDegree; three players start at -90, 30 and
            // 150, so the first sector begins at the top.
            for (i in 0 ..< playerCount) {
                drawPlayerSector(canvas, i, startAngle)
                // The avatar is drawn after its own sector so the gradient fill does not cover it.
                drawPlayerAvatar(canvas, i, startAngle)
                startAngle += eachPlayerDegree
            }
        }
    }

    /**
     * 绘制中心区域
     * @param canvas 画布
     */
    private fun drawCenter(canvas: Canvas?) {
        // The gradient runs from the origin out to radius, and CLAMP holds the last colour beyond
        // it.
        val radialGradient = RadialGradient(
            0f, 0f,
            radius,
            centerGradient.colors.toIntArray(),
            centerGradient.positions.toFloatArray(),
            Shader.TileMode.CLAMP
        )

        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.shader = radialGradient
        paint.isAntiAlias = true
        canvas?.drawArc(bounds, 0f, 360f, true, paint)
    }

	/**
	 * 画图片
	 * @param canvas 画布
	 * @param playerIndex 玩家的 index
	 * @param startDegree 扇形区域起始角度
	 */
	private fun drawPlayerAvatar(canvas: Canvas?, playerIndex: Int, startDegree: Float) {
		// Shadows the companion value: half of 40 dp, so the avatar is a 20 dp radius circle.
		val avatarSize = avatarSize / 2// 图片大小
		// Adding half the sector width gives the sector's middle angle.
		val radian = toRadians((startDegree + eachPlayerDegree / 2).toDouble()) // 提前取半角，这样获取到的就是中间的角度啦

		// 计算图案中心位置 avatarPosY: 图片的高度位置,avatarPosX: 图片的宽度位置
		val avatarPosX = (radius * 2 / 3 * cos(radian)).toFloat()
		// The avatar centre sits at two thirds of the radius along that angle; with radius 300 and
		// a -90 degree middle it is (0, -200).
		val avatarPosY = (radius * 2 / 3 * sin(radian)).toFloat()

		val playerSlot = players.getOrNull(playerIndex)
		// Adding radius shifts from centre-origin coordinates to the wheel square's top-left
		// corner, so (0, -200) becomes (300, 100); this matches view coordinates only when center
		// equals radius on both axes.
		playerSlot?.position = PointF(avatarPosX + radius, avatarPosY + radius)

		val src = RectF()
		// 设置图片的起始点和结束点
		// 起始左
		src.left = avatarPosX - avatarSize
		// 起始
		src.top = avatarPosY - avatarSize
		// 结束
		src.right = avatarPosX + avatarSize
		// 结束
		src.bottom = avatarPosY + avatarSize

		val avatarUrl = players.getOrNull(playerIndex)?.avatarUrl ?: ""
		// 判断是否是gif
		val bitmap = if (avatarUrl.isGif()) {
			// 加载头像
			loadCenterImage(players.getOrNull(playerIndex)?.avatarUrl ?: "")
			// Every draw of a GIF avatar issues the request again; the map returns the frame from
			// an earlier request, or null until one completes.
			centerBitmaps[avatarUrl]
		} else {
			// Only CloseableBitmap results yield a bitmap; any other image type gives null and the
			// default avatar.
			getCachedBitmap(players.getOrNull(playerIndex)?.avatarUrl ?: "")
		}

		// 填充图片
		val scaleBitmap = bitmap?.let { b ->
			if (b.isRecycled) null else b  // 如果 Bitmap 已回收，返回 null
		} ?: BitmapFactory.decodeResource(resources, R.drawable.common_default_avatar_ic)  // 使用默认图

		canvas?.run {
			save()

			paint.reset()
			paint.isAntiAlias = true
			paint.color = Color.WHITE
			paint.style = Paint.Style.STROKE
			paint.strokeWidth = ScreenUtils.dpToPxF(2f)
			// A white 2 dp ring around the avatar circle.
			drawCircle(src.centerX(), src.centerY(), avatarSize, paint)

			paint.reset()
			paint.isAntiAlias = true

			var layer: Int? = null
			// 首先绘制圆角背景
			layer = saveLayer(src.left, src.top, src.right, src.bottom, paint, Canvas.ALL_SAVE_FLAG)
			// The corner radius is the wheel radius, larger than half the square, so Android
			// clamps it and the mask becomes a circle.
			drawRoundRect(RectF(src), radius, radius, paint)

			// 设置Paint的Xfermode为SRC_IN，表示只保留圆角内的部分
			paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

			// 绘制图片
			if (scaleBitmap != null) {
				// The whole bitmap is scaled into the square, so non-square images are stretched.
				drawBitmap(scaleBitmap, null, RectF(src), paint)
			} // 清除Xfermode设置
			paint.setXfermode(null)
			// Restoring the layer composites it back, keeping only the bitmap pixels inside the
			// circular mask.
			layer?.let { restoreToCount(it) }

			restore()
		}
	}

    /**
     * 画间隔线
     * @param canvas 画布
     * @param degree 角度
     */
    private fun drawDivider(canvas: Canvas?, degree: Float) {
        // The line runs from the wheel centre at the origin out to the rim at this angle.
        val radians = toRadians(degree.toDouble()) // Calculate the radians of the start point

        // End point of the divider on the outer circle
        val x = (radius * cos(radians)).toFloat()
        val y = (radius * sin(radians)).toFloat()

        paint.reset()
        paint.getStyle()
        paint.setColor(innerBorderColor)
        paint.setAntiAlias(true)
        // A wide line in the inner colour goes under a narrower outer-colour line; with both
        // widths at 1 dp that is 4 dp under 2 dp, leaving a 1 dp edge on each side.
        paint.strokeWidth = 2f * innerBorderWidth + 2 * outerBorderWidth
        canvas?.drawLine(0f, 0f, x, y, paint)

        paint.reset()
        paint.setColor(outerBorderColor)
        paint.setAntiAlias(true)
        paint.strokeWidth = 2f * innerBorderWidth
        canvas?.drawLine(0f, 0f, x, y, paint)


        paint.reset()
        paint.setColor(innerBorderColor)
        paint.setAntiAlias(true)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outerBorderWidth
        // The rim ring is inset by its stroke width and is redrawn on every divider call.
        canvas?.drawCircle(0f, 0f, radius - outerBorderWidth, paint)
    }

    /**
     * 画指定位置的玩家区域
     * @param canvas 画布
     * @param playerIndex 玩家的 index
     * @param degree 角度
     */
    private fun drawPlayerSector(canvas: Canvas?, playerIndex: Int, degree: Float) {
        val radialGradient = RadialGradient(
            0f, 0f,
            radius,
            players[playerIndex].gradient.colors.toIntArray(),
            players[playerIndex].gradient.positions.toFloatArray(),
            Shader.TileMode.CLAMP
        )

        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.shader = radialGradient
        paint.isAntiAlias = true
        // useCenter = true closes the arc into a pie slice.
        canvas?.drawArc(bounds, degree, eachPlayerDegree, true, paint)

        // A single player gets a full disc with no dividers; otherwise every shared edge is drawn
        // twice, once by each neighbouring sector.
        if (playerCount > 1) {
            drawDivider(canvas, degree)
            drawDivider(canvas, degree + eachPlayerDegree)
        }
    }

    private fun getCachedBitmap(url: String): Bitmap? {
        // The bitmap belongs to the cached reference and stays usable only until that reference is
        // closed on replacement or detach.
        return imageCache[url]?.get()?.takeIf { it is CloseableBitmap }
            ?.let { (it as CloseableBitmap).underlyingBitmap }
    }

    /**
     * 加载玩家头像
     */
    private fun loadPlayerAvatars() {
        for (player in players) {
            if (imageCache.containsKey(player.avatarUrl)) continue
            getImageService().loadImage(player.avatarUrl, object : ImageLoadListener {
                override fun onFailure() {}

                override fun onSuccess(cacheReference: CloseableReference<CloseableImage>) {
                    // put returns any earlier reference for the URL, so closing it releases the
                    // replaced image; this happens when two loads of the same URL both finish.
                    imageCache.put(player.avatarUrl, cacheReference)?.close()
                    invalidate() // 通知视图重绘
                }
            })
        }
    }

    /**
     * 将动画帧转成bitmap
     * @return bitmap
     */
    fun AnimatedImageFrame.toBitmap(): Bitmap {
        // A new ARGB_8888 bitmap the size of the frame receives the rendered pixels.
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        renderFrame(this.width, this.height, bitmap)
        return bitmap
    }

    /**
     * 弧度
     * @param x x
     * @return value
     */
    private fun toRadians(x: Double): Double {
        // 180 degrees gives PI.
        return x * PI / 180
    }

    /**
     * 删除玩家
     * @param userId 玩家ID
     */
    fun removePlayer(userId: Long) {
        // Only the first slot with this id is removed, and a redraw is requested only when one is
        // found.
        players.find { it.id == userId }
            ?.let {
                players.remove(it)
                invalidate()
            }
    }

    /**
     * 清除玩家
     */
    fun clearPlayers() {
        // The avatar caches are kept; the next draw shows the centre disc.
        players.clear()
        invalidate()
    }

    /**
     * 获取当前的玩家ID列表
     * @return 玩家ID列表
     */
    fun getPlayerIds(): List<Long> {
        return players.map { it.id }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes every pipeline reference, after which bitmaps from getCachedBitmap are invalid;
        // clearing the map lets a later setPlayers load them again.
        for ((_, value) in imageCache.entries) {
            value.close()
        }
        imageCache.clear()
    }

    companion object {
        /**
         * Cycled by player index when no custom list is given.
         */
        private val defaultGradients = listOf(
            // #FFFFE6AD #FFFFBE2E
            GradientColors(listOf(Color.parseColor("#FFFFE6AD"), Color.parseColor("#FFFFBE2E")), listOf(0f, 1f)),
            // #FFFFD0AD #FFFF872E
            GradientColors(listOf(Color.parseColor("#FFFFD0AD"), Color.parseColor("#FFFF872E")), listOf(0f, 1f)),
            // #FFFFBDAD #FFFF3E2E
            GradientColors(listOf(Color.parseColor("#FFFFBDAD"), Color.parseColor("#FFFF3E2E")), listOf(0f, 1f))
        )
        /**
         * Uses the same two colours as the first default gradient, for the empty wheel.
         */
        private val centerGradient =
            GradientColors(listOf(Color.parseColor("#FFFFE6AD"), Color.parseColor("#FFFFBE2E")), listOf(0f, 1f))
        val innerBorderColor = ResourceUtils.getColor(R.color.roulette_inner_border)
        val outerBorderColor = ResourceUtils.getColor(R.color.roulette_outer_border)
        val innerBorderWidth = ScreenUtils.dpToPxF(1f)
        val outerBorderWidth = ScreenUtils.dpToPxF(1f)
        /**
         * Avatar diameter; drawPlayerAvatar halves it to get the radius.
         */
        val avatarSize = ScreenUtils.dpToPxF(40f)
    }
}
