/*
 * Adds nothing to GameRoster, so only its class sets it apart.
 */
package dialogdata

import app.zalvovo.model.GameRoster

class ExitGameDialogData : GameRoster()
