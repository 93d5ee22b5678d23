/*
 * An empty GameRoster subclass; its type alone distinguishes this dialog data.
 */
package dialogdata

import app.zalvovo.model.GameRoster

class CurrencyInsufficientDialogData : GameRoster()
