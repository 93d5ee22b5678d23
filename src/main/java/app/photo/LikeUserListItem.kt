package app.photo

/** A row of the list of users who liked the photos: a user, or the empty/error placeholder. */
abstract class LikeUserListItem
