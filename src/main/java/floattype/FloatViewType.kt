package floattype

/** The kind of float view that [floatfactory.FloatViewFactory] creates; 2 is the socket-disconnected hint. */
class FloatViewType(val type: Int)
