/*
 * Common base for result rows; subclasses must share this package and module.
 */
package com.lanlatix.weparty.domino.data

sealed class SealedResult
