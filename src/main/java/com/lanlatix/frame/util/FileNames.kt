package com.lanlatix.frame.util

/** The text as a file name: each character a file name can't hold safely becomes '_'. */
fun String.sanitizeName(): String = replace(Regex("[^\\p{L}\\p{N}._-]"), "_")
