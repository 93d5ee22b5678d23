package textformat

/** A user's name as a screen's title; none gives an empty title. */
fun formatTitle(name: String?): String = name.orEmpty()
