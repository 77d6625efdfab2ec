package com.lansadex.module_kaman.ui.edit.event

import com.lansadex.lib_base.widget.sticker.Sticker

/** A sticker chosen on a page, for the editor's sticker layer. */
class StickerEvent(val sticker: Sticker)
