package closeable.ref

import com.facebook.common.internal.Closeables
import com.facebook.common.references.ResourceReleaser
import com.facebook.common.references.SharedReference
import java.io.Closeable
import java.io.IOException
import com.facebook.common.logging.FLog as LogBridge

/**
 *
 * 持有在下一次或当所有 [CloseableReference] 中的对象
 * 实例已被关闭。获得后，调用方必须关闭该实例。
 *
 * 一旦所有实例在内部都被关闭[CloseableReference]，实例
 * 使用指定的[ResourceReleaser]释放。请求新[CloseableReference]
 * 过程中[clone]以增加内部引用计数的数量。调用[close]
 * 对于[CloseableReference]将减少计数。
 *
 * [CloseableReference]实现[Closeable]，因此可以在上下文中使用它们
 * 这将使他们保持开放[use].
 * [CloseableReference.closeSafely]是一种静默关闭引用的方法
 */
class CloseableReference<T> : Cloneable, Closeable {
    /**
     * 包裹的共享引用对象。
     */
    private val sharedReference: SharedReference<T>
    /**
     * Only set to true once, under the lock in close(); it never goes back to false.
     */
    private var closed = false

    /**
     * Used by clone(): every clone wraps the same SharedReference and calls addReference on it, so
     * each clone must be closed on its own.
     */
    private constructor(sharedReference: SharedReference<T>) {
        this.sharedReference = sharedReference
        sharedReference.addReference()
    }

    /**
     * Used by wrap(): builds a new SharedReference, and addReference is not called here.
     */
    private constructor(t: T, resourceReleaser: ResourceReleaser<T>) {
        sharedReference = SharedReference(t, resourceReleaser)
    }

    /**
     * Synchronized, so the validity check and the clone happen as one step; a concurrent close()
     * yields null rather than an exception.
     */
    @get:Synchronized
    val cloneOrNull: CloseableReference<T>?
        /** Returns a clone of this reference or `null` if the reference was already closed.  */
        get() = if (isValid()) clone() else null

    @Synchronized
    override fun clone(): CloseableReference<T> {
        // Throws IllegalStateException if this reference is already closed; use cloneOrNull to get
        // null instead.
        check(isValid())
        return CloseableReference(sharedReference)
    }

    /**
     * Gets the underlying closeable object, throwing an exception if the reference has already
     * been closed.
     */
    @Synchronized
    fun get(): T? {
        // Throws IllegalStateException after close(); the value may still be null even on an open
        // reference.
        check(!closed)
        return sharedReference.get()
    }

    @Synchronized
    fun isValid(): Boolean {
        return !closed
    }

    /**
     * Idempotent: only the first call reaches deleteReference; later calls return inside the lock.
     */
    override fun close() {
        synchronized(this) {
            if (closed) {
                return
            }
            closed = true
        }
        // Called outside the lock, so releasing the shared object does not block other
        // synchronized calls on this reference.
        sharedReference.deleteReference()
    }

    /**
     * Fallback for references dropped without close(): it logs both identity hashes, then closes.
     */
    @Throws(Throwable::class)
    protected fun finalize() {
        synchronized(this) { if (closed) { return } }
        LogBridge.w(TAG, "Finalized without closing: " + System.identityHashCode(this) + " " + System.identityHashCode(sharedReference))
        close()
    }

    companion object {
        private const val TAG = "CloseableReference"

        /**
         * One shared releaser for every Closeable wrapped with wrap(t); it closes the value and
         * ignores any IOException.
         */
        private val RELEASER: ResourceReleaser<Closeable> = ResourceReleaser { value -> closeQuietly(value) }

        /**
         * Creates a [CloseableReference] that wraps the specified closeable object using the
         * [RELEASER] releaser to release it.
         * @param t the closeable object to wrap
         * @param T the value type
         * @return a new closeable static reference, or `null` if [t] is `null`
         */
        fun <T : Closeable?> wrap(t: T): CloseableReference<T>? {
            // A null value gives a null reference instead of an exception; the cast of RELEASER is
            // unchecked.
            return if (t == null) {
                null
            } else CloseableReference(t, RELEASER as ResourceReleaser<T>)
        }

        /**
         * An IOException thrown while releasing is swallowed, so a close failure is never reported
         * to the caller.
         */
        private fun closeQuietly(closeable: Closeable?) {
            try {
                Closeables.close(closeable, true)
            } catch (e: IOException) {
            }
        }

        /**
         * Closes the given reference if it is not `null`.
         */
        fun closeSafely(ref: CloseableReference<*>?) {
            ref?.close()
        }

        /**
         * Returns true if the given reference is valid. A valid reference is one that is not null
         * and can hand out more clones.
         */
        fun isValidRef(ref: CloseableReference<*>?): Boolean {
            return null != ref && ref.isValid()
        }

        /**
         * Creates a [CloseableReference] that wraps the specified closeable object.
         * @param t the closeable object to wrap
         * @param resourceReleaser the wrapper that knows how to free the object
         * @param T the value type
         * @return a new closeable static reference
         */
        fun <T> wrap(t: T, resourceReleaser: ResourceReleaser<T>): CloseableReference<T> {
            return CloseableReference(t, resourceReleaser)
        }

        /**
         * Returns the clone of the given reference.
         * If the given reference is `null` or invalid, returns `null`.
         */
        fun <T> cloneOf(ref: CloseableReference<T>?): CloseableReference<T>? {
            return ref?.cloneOrNull
        }
    }
}
