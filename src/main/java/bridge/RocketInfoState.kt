package bridge

/** A room's rocket: whether it shows, its level and the progress to the next one (percent). */
data class RocketInfoState(val isShow: Boolean, val level: Int, val progress: Int)
