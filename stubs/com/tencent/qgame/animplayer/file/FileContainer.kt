// Stand-in for the VAP player's FileContainer (not served): the file a config is read from.
package com.tencent.qgame.animplayer.file

import java.io.File

class FileContainer(val file: File)
