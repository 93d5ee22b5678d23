/*
 * A single-method fun interface, so a lambda can implement it.
 */
package app.profile

import androidx.lifecycle.LiveData

fun interface NameProvider {
    fun getFetchName(): LiveData<String>
}
