package app.util

import app.ui.CardComponents

/** The colour picker's swatches: twelve hues 30° apart, then white and black. */
fun presetColors(): List<Int> =
    (0 until 12).map { CardComponents.hsvToArgb(it * 30f, 0.85f, 0.55f) } + listOf(0xFFFFFFFF.toInt(), 0xFF000000.toInt())
