package listener

/** Told when the profile header's tags card asks to edit the user's tags. */
interface TagsEditListener {
    fun onEditTagsClick()
}
