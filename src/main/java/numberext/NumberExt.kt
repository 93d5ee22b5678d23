package numberext

/** Whether the id is set: not null and not 0. */
fun Long?.isNotNullOrEmpty(): Boolean = this != null && this != 0L
