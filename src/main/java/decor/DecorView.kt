package decor

import listener.CoupleListener

/** A listener that the couple module keeps until clearListeners() drops it. */
interface DecorView : CoupleListener
