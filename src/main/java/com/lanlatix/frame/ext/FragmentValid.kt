package com.lanlatix.frame.ext

import androidx.fragment.app.Fragment

/** Whether the fragment is attached and still has its view. */
fun Fragment.isValid(): Boolean = FragmentExt.isActive(this)
