package roll

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * One item that rolls by in a game's roll view (GameGiftRollView): it builds its own view, and a
 * view that is a [RollEntityView] is then given the item to show.
 */
abstract class RollEntity<V : View> {

    abstract fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): V
}

/** A roll item's view that shows the data of the item it was created for. */
interface RollEntityView {
    fun bindEntity(entity: RollEntity<*>)
}
