package app.profile

import androidx.lifecycle.SSs5SSS55S_2

/**
 * Because this is a fun interface, a lambda can implement it.
 */
fun interface NameProvider {
    fun getFetchName(): SSs5SSS55S_2<String>
}
