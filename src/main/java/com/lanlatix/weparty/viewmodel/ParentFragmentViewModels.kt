package com.lanlatix.weparty.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view model [VM] held by the nearest ancestor fragment of type [P], so the pages of a screen
 * share the screen's; this fragment's own when no ancestor is a [P].
 */
inline fun <reified VM : ViewModel, reified P : Fragment> Fragment.parentFragmentViewModels(): Lazy<VM> = lazy {
    var owner = parentFragment
    while (owner != null && owner !is P) owner = owner.parentFragment
    ViewModelProvider(owner ?: this)[VM::class.java]
}

/** The nearest ancestor fragment of [clazz], whose view model store a page shares; null when none is. */
fun Fragment.getSoleParentScopeViewModel(clazz: Class<out Fragment>): Fragment? {
    var owner = parentFragment
    while (owner != null && !clazz.isInstance(owner)) owner = owner.parentFragment
    return owner
}
