/*
 * Asks the user to confirm deleting a pickup point and shows that point's address. Confirming
 * calls the listener's onDeleteStopPoint and closes the dialog, while cancelling only closes it.
 * Callers should open it with show(pickUpPoints) so that the address is written after onCreate has
 * found the text view. The callback takes no argument, so the caller has to remember which point
 * it asked about.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.PickUpPoints

class DeleteConfirmPickUpPointsDialog(val mContext: Context, val mListner: DeleteConfirmPickUpPointsDialogListener): Dialog(mContext, R.style.CustomDialog) {

    var stopPointAddress_tv: TextView? = null

    var ok_cv: CardView? = null
    var cancel_cv: CardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove the Dialog Title
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Set transparent Background
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflate layout
        setContentView(R.layout.dailog_delete_confirm_pickup_points)

        stopPointAddress_tv = findViewById(R.id.stop_point_address_tv)

        ok_cv = findViewById(R.id.ok_cv)
        cancel_cv = findViewById(R.id.cancel_cv)

        // The listener is called before dismiss, so the callback runs while the dialog is still
        // showing.
        ok_cv?.setOnClickListener {
            mListner.onDeleteStopPoint()
            dismiss()
        }

        cancel_cv?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The text is set after show(), which runs onCreate on the first call, so stopPointAddress_tv
     * is found by then.
     */
    fun show(pickUpPoints: PickUpPoints) {
        show()
        // onCreate does not run again on later shows, so the view found the first time is reused
        // and its text is replaced with the new point's address.
        stopPointAddress_tv?.text = pickUpPoints.pickup_point_address
    }

    interface DeleteConfirmPickUpPointsDialogListener {
        fun onDeleteStopPoint()
    }

}
