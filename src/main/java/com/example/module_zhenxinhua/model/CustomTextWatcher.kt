/*
 * Forwards each edit to a callback as the full current text, tagged with the fixed position the
 * watcher was created for.
 */
package com.example.module_zhenxinhua.model

import android.text.Editable
import android.text.TextWatcher

class CustomTextWatcher(
    private val position: Int,
    private val updateData: (position: Int, text: String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Passes the whole current text, not only the changed part.
        updateData(position, s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
