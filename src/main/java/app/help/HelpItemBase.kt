/*
 * Sealed root type shared by the help list's row data classes.
 */
package app.help

sealed class HelpItemBase
