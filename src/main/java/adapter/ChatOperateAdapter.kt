package adapter

/** What a stats implementer's createEvent gives: the adapter of its event list. */
interface ChatOperateAdapter
