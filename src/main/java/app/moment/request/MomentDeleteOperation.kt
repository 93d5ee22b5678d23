/*
 * Mutable holder for the id of the topic to delete.
 */
package app.moment.request

data class MomentDeleteOperation(
    var topicId: Long
)
