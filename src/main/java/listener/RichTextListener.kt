package listener

/** The host of the room chat's rich text rows (system notices). */
interface RichTextListener
