/*
 * Stores memos in one SQLite table and exposes them as flows that query again whenever a write
 * bumps a counter. Each operation opens a fresh helper on the application context and closes it
 * afterwards. Writes run on the caller's thread, while the query flow runs on the IO dispatcher.
 */
package com.lansadex.module_beiwanglu.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lansadex.lib_base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The memos on the device, one SQLite table. [memos] reads again after each [add] or [delete].
 */
internal object BeiWangLuStore {

    /** Counts the changes; each new value makes every [memos] flow read again. */
    private val changes = MutableStateFlow(0)

    private class Db(context: Context) : SQLiteOpenHelper(context, "beiwanglu.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE memo (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL," +
                    " date INTEGER NOT NULL, is_audio INTEGER NOT NULL)"
        )

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * Throws if the application is not yet set. The helper is closed once block returns, so block
     * must not keep the database.
     */
    private fun <R> db(block: (SQLiteDatabase) -> R): R =
        Db(BaseApplication.application!!).use { block(it.writableDatabase) }

    /** The memos dated in [from] until [to], newest first; emits again after each change. */
    fun memos(from: Long = 0, to: Long = Long.MAX_VALUE): Flow<List<BeiWangLu>> = changes.map {
        // The counter's current value is emitted on collection, so the first list arrives at once.
        // The date range is half-open: from is included and to is excluded.
        db { db ->
            db.rawQuery(
                "SELECT id, content, date, is_audio FROM memo WHERE date >= ? AND date < ? ORDER BY date DESC",
                arrayOf(from.toString(), to.toString())
            ).use { c ->
                buildList {
                    while (c.moveToNext()) add(BeiWangLu(c.getLong(0), c.getString(1), c.getLong(2), c.getInt(3) != 0))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    fun add(memo: BeiWangLu) {
        db {
            it.insert("memo", null, ContentValues().apply {
                put("content", memo.content)
                put("date", memo.date)
                put("is_audio", memo.isAudio)
            })
        }
        // Bumped only after the insert, so the next query sees the new row. id is left out for
        // AUTOINCREMENT to assign.
        changes.update { it + 1 }
    }

    fun delete(memo: BeiWangLu) {
        db { it.delete("memo", "id = ?", arrayOf(memo.id.toString())) }
        changes.update { it + 1 }
    }
}
