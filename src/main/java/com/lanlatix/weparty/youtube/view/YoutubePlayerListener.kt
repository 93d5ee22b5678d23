/*
 * Declares no members; YoutubePlayerAdapter implements it.
 */
package com.lanlatix.weparty.youtube.view

interface YoutubePlayerListener {
}
