package com.lanlatix.frame.data.json

/** This JSON read as [T]; null when it is null, empty or not valid for [T]. */
inline fun <reified T> String?.fromJsonErrorNull(): T? = fromJson<T>()

/** This object as JSON, leaving out its null fields; null when it can't be written. */
fun Any?.toJsonExcludeNull(): String? = toJson()
