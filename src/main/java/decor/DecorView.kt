package decor

/** A listener that the couple module keeps until clearListeners() drops it. */
interface DecorView
