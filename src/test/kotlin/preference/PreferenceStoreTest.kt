/*
 * Checks under Robolectric that preferences give their default until a value is written, first
 * through the app's AppPref and then through a store of its own. That store has a fixed file name
 * and takes its scope from a mutable field, so changing the field shows each scope keeping its own
 * values.
 */
package preference

import android.app.Application
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.storage.AppPref
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    /**
     * The scope lambda reads this field whenever it is called, so reassigning it in the second
     * test is what switches the store between scopes.
     */
    private var scope = "1"

    private val store = object : PreferenceStore({ "test_pref" }, { scope }) {
        var count by PrefItem("count", 0)
    }

    @Test
    fun appPrefReadsItsDefaultUntilAValueIsStored() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        assertTrue(AppPref.needRegister)
        assertFalse(AppPref.isLogin)
        AppPref.isLogin = true
        AppPref.uid = 42L
        assertTrue(AppPref.isLogin)
        assertEquals(42L, AppPref.uid)
    }

    @Test
    fun aScopedStoreKeepsValuesPerScope() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        store.count = 3
        scope = "2"
        // Scope 2 has no stored count yet, so the PrefItem default of 0 comes back.
        assertEquals(0, store.count)
        store.count = 5
        scope = "1"
        // Back in scope 1, the earlier 3 must return, not the 5 written under scope 2.
        assertEquals(3, store.count)
    }
}
