package com.lansadex.lib_base.utils

import androidx.activity.ComponentActivity

/** The picker of [PictureSelectorUtils], set up step by step. */
object PicSelector {

    class Build(private val activity: ComponentActivity) {
        private var maxNum = 1
        private var type = PictureSelectorUtils.SelectType.Image
        private var results: (List<MediaUtils.MediaFile>) -> Unit = {}
        private var cancel: () -> Unit = {}

        fun maxNum(maxNum: Int) = apply { this.maxNum = maxNum }

        /** The system's picker cannot mark the earlier picks: each pick starts anew. */
        @Suppress("UNUSED_PARAMETER")
        fun setSelectedData(paths: List<String>) = this

        fun selectType(type: PictureSelectorUtils.SelectType) = apply { this.type = type }

        fun setResultsListener(listener: (List<MediaUtils.MediaFile>) -> Unit) = apply { results = listener }

        fun setCancelListener(listener: () -> Unit) = apply { cancel = listener }

        fun build() = PictureSelectorUtils.pickerPic(activity, maxNum == 1, type, maxNum, cancel, results)
    }
}
