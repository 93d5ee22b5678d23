package enterattr

/** How a family member's enter banner is laid out: the room to leave below it. */
data class FamilyEnterAttr(val paddingBottom: Int = 0)
