/*
 * Declares the empty marker type that every seat decoration callback extends.
 */
package com.lanlatix.weparty.room.micseat.decor

interface DecorCallback
