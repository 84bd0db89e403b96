package com.torvobex.transportmanager.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A Spinner that also reports a pick of the row already selected, so the screens that add the
 * picked row to a list (vehicles, predefined points) can add their first row, or one removed
 * earlier, again. A plain Spinner only reports a change of row.
 */
class ReselectableSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    override fun setSelection(position: Int) {
        val reselected = position == selectedItemPosition
        super.setSelection(position)
        if (reselected) onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
