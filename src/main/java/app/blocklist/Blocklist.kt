/*
 * Declares URL checks against blocked and allowed rules, plus bulk host additions.
 */
package app.blocklist

interface Blocklist {
  fun isBlocked(url: String): Boolean

  fun addAll(hosts: List<String>)

  fun isAllowed(url: String): Boolean
}
