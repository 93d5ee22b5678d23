package notify

/**
 * One user entering a room, as the room's enter notify carries it (keyed by uid): the app sets
 * [uid], [roomId] and [sortKey], the order the enter effects play in.
 */
class RankItem : app.rank.model.RankItem() {
    var uid: Long = 0L
    var roomId: Long = 0L
    var sortKey: Long = 0L
}
