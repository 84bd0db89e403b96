/*
 * Moves focus between neighbouring one-character OTP fields: typing a character jumps to the next
 * field, and clearing the field jumps back to the previous one.
 */
package com.torvobex.transportmanager.custom_views

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class OTPTextWatcher(etPrev: EditText?, etNext: EditText?) : TextWatcher {

    val etPrev = etPrev
    val etNext = etNext

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No Statement.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No Statement.
    }

    /**
     * A null neighbour leaves focus where it is, and text longer than one character moves nothing.
     */
    override fun afterTextChanged(text: Editable?) {
        val editTextStr = text.toString()
        if (editTextStr.length == 1) etNext?.requestFocus()
        else if (editTextStr.isEmpty()) etPrev?.requestFocus()
    }
}
