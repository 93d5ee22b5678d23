package family

import datasource.ChatMatchDataSource

/**
 * The chat match state that the message module hands to the room lists: the chat match view
 * model's config and the matches left today.
 */
typealias FamilyJoinApplyItem = ChatMatchDataSource
