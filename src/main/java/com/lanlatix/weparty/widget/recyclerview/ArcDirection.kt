/*
 * Two values naming which way an arc bends: up or down.
 */
package com.lanlatix.weparty.widget.recyclerview

enum class ArcDirection {
    UP, DOWN
}
