// Stand-in for the VAP player's AnimConfig (not served): the size that a file's vapc box gives.
package com.tencent.qgame.animplayer

class AnimConfig {
    var width = 0
    var height = 0
    var fps = 0
    var totalFrames = 0
}
