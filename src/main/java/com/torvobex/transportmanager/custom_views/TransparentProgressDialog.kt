package com.torvobex.transportmanager.custom_views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.torvobex.transportmanager.R

/**
 * Blocking progress spinner shown while a request runs: a dialog with no title and a transparent
 * window whose only content is the SpinKitView of trasperant_progress_dialog. It cannot be
 * cancelled by the user; the screen dismisses it when the answer arrives.
 */
class TransparentProgressDialog(context: Context?) : Dialog(context!!) {

    init {
        // Must come before setContentView; the window does not accept feature requests after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.trasperant_progress_dialog)
        // A transparent window, so only the spinner shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and touches outside the dialog do not dismiss it.
        setCancelable(false)
    }
}
