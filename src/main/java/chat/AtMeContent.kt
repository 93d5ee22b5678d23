package chat

/** A message content that can mention (@) the current user. */
interface AtMeContent {
    val isAtMe: Boolean
}
