package com.lanlatix.frame.util

/** This name as a folder name: each character a file name can't hold becomes '_'. */
fun String.toDirName(): String = replace(Regex("[^A-Za-z0-9._-]"), "_")
