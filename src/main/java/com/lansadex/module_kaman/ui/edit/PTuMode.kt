package com.lansadex.module_kaman.ui.edit

/** What [ImageEditActivity] does to the picture. */
enum class PTuMode { TieZhi }
