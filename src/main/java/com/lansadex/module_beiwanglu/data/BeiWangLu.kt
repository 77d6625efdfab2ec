package com.lansadex.module_beiwanglu.data

/**
 * A memo: its text and the time it is dated; [id] is its row in [BeiWangLuStore].
 */
data class BeiWangLu(
    val id: Long = 0,
    val content: String,
    val date: Long,
    val isAudio: Boolean = false
)
