package app.im.session

/** The session list's family news row: [count] applications to join the user's family wait. */
data class SessionListFamilyNew(var count: Int) : DiffItem() {
    override fun areItemsTheSame(newItem: DiffItem): Boolean = newItem is SessionListFamilyNew

    override fun areContentsTheSame(newItem: DiffItem): Boolean = this == newItem
}
