package com.lansadex.module_beiwanglu

import com.kongzue.dialogx.dialogs.CustomDialog
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.data.BeiWangLuStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes [memo], then closes [dialog]. */
internal suspend fun deleteMemo(memo: BeiWangLu, dialog: CustomDialog) {
    withContext(Dispatchers.IO) { BeiWangLuStore.delete(memo) }
    dialog.dismiss()
}

/** A text memo keeps nothing beside its row: deleted as any memo. */
internal suspend fun deleteTextMemo(memo: BeiWangLu, dialog: CustomDialog) = deleteMemo(memo, dialog)
