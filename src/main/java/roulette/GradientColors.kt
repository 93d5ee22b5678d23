package roulette

/** A roulette sector's gradient: its colours and where each stands (0..1). */
data class GradientColors(val colors: List<Int>, val positions: List<Float>)
