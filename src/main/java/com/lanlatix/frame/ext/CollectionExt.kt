package com.lanlatix.frame.ext

/** The items from [from] up to [to] that the list has: never throws for a short list. */
fun <T> List<T>.subListSafe(from: Int, to: Int): List<T> {
    val start = from.coerceIn(0, size)
    return subList(start, to.coerceIn(start, size))
}

fun <T> List<T>.safeSubList(from: Int, to: Int): List<T> = subListSafe(from, to)

fun <T> List<T>.takeItems(from: Int, to: Int): List<T> = subListSafe(from, to)

fun Boolean.toInt(): Int = if (this) 1 else 0

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
fun CharSequence?.isEmptyString(): Boolean = isNullOrEmpty()

fun <T> List<T>.sliceList(from: Int, to: Int): List<T> = subListSafe(from, to)

fun <T> List<T>.sliceRange(from: Int, to: Int): List<T> = subListSafe(from, to)
