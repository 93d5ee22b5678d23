package norvovo.adapter

/** Told when a bet package's row is tapped. */
interface PackageItemListener {
    fun onClick()
}
