package com.module.huahua.data

object Constants {
    /**
     * The palette, nine a row: the transparent entry stands for the colour picker, and black at
     * position 2 is the starting paint colour.
     */
    val colors = listOf(
        "#00000000", "#FFFFFF", "#000000", "#9E9E9E", "#795548", "#F44336", "#FF9800", "#FFEB3B", "#8BC34A",
        "#4CAF50", "#009688", "#00BCD4", "#2196F3", "#3F51B5", "#673AB7", "#9C27B0", "#E91E63", "#FFC0CB",
    )
}
