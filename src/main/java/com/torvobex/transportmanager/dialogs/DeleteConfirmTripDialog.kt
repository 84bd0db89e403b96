/*
 * Confirmation dialog for deleting a trip. The trip id is fixed when the dialog is built. Choosing
 * yes passes that id to the communicator's onDeleteTrip and then closes the dialog, while choosing
 * no only closes it. Touching outside the dialog does not cancel it, so the user has to pick one
 * of the two cards.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R

class DeleteConfirmTripDialog(val mContext: Context, val tripId: String, val deleteTripDialogCommunicator: DeleteTripDialogCommunicator) : Dialog(mContext, R.style.CustomDialog), View.OnClickListener {

    private var yes_cv: CardView? = null
    private var no_cv: CardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove the Dialog Title
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Set transparent Background
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflate layout
        setContentView(R.layout.dialog_confirm_delete_trip)

        // Cannot be dismissed on Touch Outside
        setCanceledOnTouchOutside(false)

        yes_cv = findViewById(R.id.yes_cv)
        yes_cv?.setOnClickListener(this)

        no_cv = findViewById(R.id.no_cv)
        no_cv?.setOnClickListener(this)

    }

    override fun onClick(view: View?) {

        // If the view is null, view?.id matches neither branch and nothing happens. Only the yes
        // and no card ids trigger an action.
        when(view?.id) {
            R.id.yes_cv -> {
                deleteTripDialogCommunicator.onDeleteTrip(tripId)

                dismiss()
            }

            R.id.no_cv -> {
                dismiss()
            }
        }

    }

    /**
     * Listener notified when the user confirms deleting the trip
     */
    interface DeleteTripDialogCommunicator {
        /**
         * The parameter is nullable, but this dialog always passes its non-null tripId.
         */
        fun onDeleteTrip(tripId: String?)
    }
}
