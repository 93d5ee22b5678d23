// Stand-in for the SVGA player's frame range (not served; a renderer), under the name that the SVGA
// effect entity gives it: the frames from [location], [length] of them.
package level

class LevelConfig(val location: Int, val length: Int)
