package listener

/** Told the banner that was tapped and its real position. */
fun interface BannerClickListener<T> {
    fun onItemClick(data: T, position: Int)
}
