package adapter

/** The event list adapter that holds nothing: StatsApi's default. */
class DefaultEmptyAdapter : ChatOperateAdapter
