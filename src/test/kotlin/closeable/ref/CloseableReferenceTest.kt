/*
 * Checks the reference counting of CloseableReference. A clone shares the wrapped value. Closing
 * the original, even twice, does not release the value while the clone is open. The releaser
 * receives the value once the last reference closes.
 */
package closeable.ref

import com.facebook.common.references.ResourceReleaser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloseableReferenceTest {

    @Test
    fun valueIsReleasedOnceTheLastCloneCloses() {
        val released = mutableListOf<String>()
        val ref = CloseableReference.wrap("movie", ResourceReleaser { released.add(it) })
        val clone = CloseableReference.cloneOf(ref)!!
        ref.close()
        // A second close of the same reference must not take away the clone's share.
        ref.close()
        assertFalse(ref.isValid())
        // Once closed, a reference can no longer be cloned.
        assertNull(ref.cloneOrNull)
        assertEquals(emptyList<String>(), released)
        assertEquals("movie", clone.get())
        clone.close()
        assertEquals(listOf("movie"), released)
    }
}
