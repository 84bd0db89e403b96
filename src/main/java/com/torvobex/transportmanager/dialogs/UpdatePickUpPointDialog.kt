/*
 * Collects a title and a subtitle for a pick-up point and checks both. If both pass, it hands a
 * PickUpPoints built by UtilsLatest.getPickUpPoint to the listener and closes; cancel closes with
 * no callback.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.EditText

import androidx.cardview.widget.CardView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

class UpdatePickUpPointDialog(
    val mContext: Context,
    val pickUpPoints: PickUpPoints,
    val mListener: UpdatePickUpPointDialogListener
) : Dialog(mContext, R.style.CustomDialog) {

    var title_et: EditText? = null
    var subTitle_et: EditText? = null
    var ok_cv: CardView? = null
    var cancel_cv: CardView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_update_pickup_point)
        title_et = findViewById(R.id.title_et)
        subTitle_et = findViewById(R.id.sub_title_et)

        ok_cv = findViewById(R.id.ok_cv)
        cancel_cv = findViewById(R.id.cancel_cv)
        ok_cv?.let {
            it.setOnClickListener { v ->
                val title = title_et?.text.toString()
                val subTitle = subTitle_et?.text.toString()
                // Checking stops at the first failure: an empty title sets an error on title_et
                // only, and the subtitle is checked only once the title passes; the dialog stays
                // open until both pass.
                if (Validations.checkEmpty(title)) {
                    title_et?.error = mContext.resources.getString(R.string.please_enter_a_valid_title_txt)
                } else if (Validations.checkEmpty(subTitle)) {
                    subTitle_et?.error = mContext.resources.getString(R.string.please_enter_a_valid_subtitle_txt)
                } else {
                    // Reached only when both fields pass; the listener is called before dismiss().
                    mListener.onPickUpPointUpdate(UtilsLatest.getPickUpPoint(title, subTitle))
                    dismiss()
                }
            }
        }
        cancel_cv?.let {
            it.setOnClickListener { v ->
                dismiss()
            }
        }
    }


    interface UpdatePickUpPointDialogListener{
        fun onPickUpPointUpdate(pickUpPoints: PickUpPoints)
    }
}
