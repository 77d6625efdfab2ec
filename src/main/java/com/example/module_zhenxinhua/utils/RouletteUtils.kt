package com.example.module_zhenxinhua.utils

import android.widget.TextView
import kotlinx.coroutines.delay

/**
 * Marks the name views one after another (isSelected), slower and slower, and stops on a randomly
 * chosen one, which stays marked.
 */
class RouletteUtils {

    interface RouletteListener {
        fun start()
        fun stop()
    }

    private var listener: RouletteListener? = null

    fun setRouletteListener(listener: RouletteListener) {
        this.listener = listener
    }

    suspend fun startRoulette(names: List<TextView>) {
        listener?.start()
        if (names.isNotEmpty()) {
            // Two full rounds, then on to the chosen player.
            val steps = names.size * 2 + names.indices.random()
            for (step in 0..steps) {
                names.forEachIndexed { i, name -> name.isSelected = i == step % names.size }
                delay(30L + 150L * step / steps)
            }
        }
        listener?.stop()
    }
}
