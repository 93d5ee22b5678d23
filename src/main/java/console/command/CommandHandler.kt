/*
 * Defines a console command executor that writes to a PrintWriter, with one shared, settable
 * instance.
 */
package console.command

import java.io.PrintWriter

internal interface CommandHandler {
    fun execute(command: String, writer: PrintWriter, args: Array<String>?): Boolean

    companion object {
        var instance: CommandHandler? = null
    }
}
