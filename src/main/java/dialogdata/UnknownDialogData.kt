/*
 * A memberless GameRoster subclass, told apart from others only by class.
 */
package dialogdata

import app.zalvovo.model.GameRoster

class UnknownDialogData : GameRoster()
