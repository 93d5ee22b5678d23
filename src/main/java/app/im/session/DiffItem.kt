package app.im.session

/** A row of the session list; the list's diff tells rows and their changes apart by these two. */
abstract class DiffItem {
    abstract fun areItemsTheSame(newItem: DiffItem): Boolean

    abstract fun areContentsTheSame(newItem: DiffItem): Boolean
}
