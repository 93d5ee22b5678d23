/*
 * List helpers: a key-based intersection, a split at an index, a non-empty guard and an index
 * check. The last two accept a null receiver.
 */
package app.ui.utils

/**
 * [keySelector] 用于从元素中获取 key
 * [condition] 满足写入条件
 */
fun <T> List<T>.intersectByKey(
    other: List<T>,
    keySelector: (T) -> Any,
    condition: (T, T) -> Boolean
): List<T> {
    // Sizes the map for other. With 2 items this gives 3, raised to the floor of 16; with 100
    // items it gives 100/0.75+1, so 134.
    val capacity = (other.size.takeIf { it < 3 }?.plus(1)
        ?: (other.size / 0.75f + 1.0f).toInt()).coerceAtLeast(16)
    // A key repeated in other keeps only its last element.
    val map = LinkedHashMap<Any, T>(capacity).apply {
        other.forEach { point ->
            put(keySelector(point), point)
        }
    }

    // Keeps this list's order and its duplicates.
    return this.filter { point1 ->
        val point2 = map[keySelector(point1)]
        point2 != null && condition(point1, point2)
    }
}

/**
 * 拆分集合
 */
fun <T> List<T>.splitAtIndex(index: Int): Pair<List<T>, List<T>> = when {
    isEmpty() -> emptyList<T>() to emptyList()
    else -> {
        val list1 = take(index)
        val list2 = if (size <= index) emptyList() else drop(index)
        list1 to list2
    }
}

/**
 * 安全操作非空集合，防止空指针，[callback] 不为 null 空集合时会执行回调。
 * [T] 列表元素，[callback] 列表非空时的操作回调
 */
fun <T> List<T>?.withNonEmpty(callback: (List<T>) -> Unit) {
    this?.takeIf { it.isNotEmpty() }?.toList()?.let(callback)
}

/**
 * 判断指定下标是否有效，便于安全地访问集合元素
 * [T] 列表的元素类型，[index] 需要验证的下标
 */
fun <T> List<T>?.isValidIndex(index: Int): Boolean {
    return !this.isNullOrEmpty() && index in this.indices
}
