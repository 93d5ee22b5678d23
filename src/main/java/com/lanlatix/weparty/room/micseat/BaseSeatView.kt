package com.lanlatix.weparty.room.micseat

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.DecorCallback
import app.constants.EventCodes
import java.util.LinkedList

/**
 * Base seat view for mic seat.
 */
abstract class BaseSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    // 麦位的缩放比例
    var scale = 1.0f

    /**
     * This is evaluated before init reads the scale attribute, so scale is 1 here. Example: a 1080
     * px screen gives 1080 × 0.14666666 ≈ 158, then the value is kept between the EventCodes
     * bounds (45 to 80 dp), as the game seats keep theirs.
     */
    open var baseSize = (ScreenUtils.getScreenWidth() * 0.14666666f * scale)
        .coerceAtLeast(EventCodes.firstCode * scale)
        .coerceAtMost(EventCodes.secondCode * scale)
        .toInt()

    /**
     * Mic seat index
     */
    var index: MicIndex = MicIndex.OWNER

    var micSeatInfo: MicSeatInfo? = null

    /**
     * Keyed by interface class name. Each set holds a decor once.
     */
    private val decorsByName = HashMap<String, MutableSet<DecorCallback>>()

    // 动态layer
    val dynamicLayers : DecorDynamicLayers


    /**
     * Called from init, before subclass property initializers have run. The same applies to
     * initDecorViews.
     */
    abstract fun createDecorLayers(): DecorDynamicLayers

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BaseSeatView).run {
            scale = getFloat(R.styleable.BaseSeatView_scale, 1.0f)
            // The base_size attribute overrides the computed size only when positive. A missing
            // attribute or 0 keeps it.
            baseSize =
                getDimensionPixelSize(R.styleable.BaseSeatView_base_size, 0).takeUnless { baseSize -> baseSize <= 0 } ?: baseSize
            // Example: baseSize 158 gives a minHeight of 303.
            minHeight = (baseSize * 1.92f).toInt()
            // 不剪裁子控件
            setClipChildren(false)

            // 子类读取属性
            readAttributes(this)

            // 回收属性
            recycle()
        }

        // 初始化动态layer
        dynamicLayers = createDecorLayers()

        // 初始化装饰层
        initDecorViews()
    }

    // 读取属性
    open fun readAttributes(typedArray: TypedArray) {}

    // 初始化装饰
    abstract fun initDecorViews()

    // 获取接口
    fun getAllSupertypes(c: Class<*>): Set<Class<*>> {
        // Collects only interfaces declared directly on each class in the superclass chain, not
        // their parent interfaces. Object is excluded.
        val result = LinkedHashSet<Class<*>>()
        val queue = LinkedList<Class<*>>().apply { add(c) }

        while (queue.isNotEmpty()) {
            val clazz = queue.poll()
            result.addAll(clazz.interfaces)
            clazz.superclass.takeUnless { it == Any::class.java }?.let { queue.add(it) }
        }

        return result.toSet()
    }

    fun registerDecor(name: String, decor: DecorCallback) {
        decorsByName.getOrPut(name) { HashSet() }.add(decor)
    }

    /**
     * 插入一个装饰器
     */
    fun addDecorView(decorView: BaseSpeakingDecorView<*>) {
        // 插入动态View
        dynamicLayers.addDecorView(decorView)
        // 过滤掉没有继承自接口的超类
        getAllSupertypes(decorView.javaClass)
            .toTypedArray()
            .filter { it.interfaces.contains(DecorCallback::class.java) }
            .forEach { registerDecor(it.name, decorView) }

        // 说话中且未附着时附着装饰器
        if(decorView.isSpeaking() && !decorView.isAttached()) {
            // attach forces the decor view to be created, so an already speaking decor appears at
            // once.
            decorView.attach()
        }
    }

    // 获取指定接口的装饰器
    fun <T: DecorCallback> getDecors(decorApiClazz: Class<T>): Set<T>? {
        // Returns null when nothing is registered under that interface name. Only interfaces that
        // directly extend DecorCallback are registered by addDecor.
        @Suppress("UNCHECKED_CAST")
        return (decorsByName.get(decorApiClazz.name) as? Set<T>)
    }

    companion object
}
