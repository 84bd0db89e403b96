/*
 * Collects the details of one instant trip for a given vehicle and driver, checks them, and passes
 * an AddInstantRequest to the listener before closing. onCreate builds the views, creates a Places
 * client and attaches autocomplete to the pickup and drop fields. Picking a suggestion asks
 * AddInstantTripDialogUtils for coordinates, which come back through onPickupPointGeoCodes and
 * onDropPointGeoCodes into shared latitude and longitude fields, and any later edit of the text
 * clears them again. The date and time pickers fill text views, and the repeat radio group shows
 * or hides the week-day checkboxes. onCreate must run before onClick, since the handlers
 * dereference the views it finds with !!.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.cardview.widget.CardView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.GooglePlacesAutoCompleteAdapter
import com.torvobex.transportmanager.models.AddInstantRequest
import com.torvobex.transportmanager.models.PlaceDataModel
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

/**
 * Dialog responsible for creating instant trip of a vehicle
 */
class AddInstantTripDialog(
    context: Context,
    vehicleId: String?,
    driverId: String?,
    assignTripDialogListener: AssignTripDialogListener?
) : Dialog(context, R.style.CustomDialog), View.OnClickListener,
    AddInstantTripDialogUtils.AddInstantTripDialogUtilsListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Used for resources, for Places and as the fragment host for the pickers; those picker
     * launches cast it to AppCompatActivity, so any other Context makes them throw
     * ClassCastException.
     */
    var mContext: Context = context

    /**
     * Field used to display when are creating an instant trip
     */
    var passengerName_et: EditText? = null

    /**
     * Field used to display when are creating an instant trip
     */
    var contactNumber_et: EditText? = null

    /**
     * Field used to display when are creating an instant trip
     */
    var pickupPoint_actv: AppCompatAutoCompleteTextView? = null

    var dropPoint_actv: AppCompatAutoCompleteTextView? = null

    var pickupDate_tv: TextView? = null
    var pickupTime_tv: TextView? = null
    var endDate_tv: TextView? = null

    /**
     * The coordinate fields start null, are filled once a chosen suggestion is geocoded, and are
     * reset to Constants.EMPTY on every edit of the matching text field; checkPointValid decides
     * on submit whether a point was really resolved.
     */
    var vehicleId: String? = null
    var driverId: String? = null
    var pickupLattitude: String? = null
    var pickupLongitude: String? = null
    var dropLattitude: String? = null
    var dropLongitude: String? = null

    var repeat_rg: RadioGroup? = null
    var weekDays_ll: LinearLayout? = null

    var sunday_cb: CheckBox? = null
    var monday_cb: CheckBox? = null
    var tuesday_cb: CheckBox? = null
    var wednesday_cb: CheckBox? = null
    var thursday_cb: CheckBox? = null
    var friday_cb: CheckBox? = null
    var saturday_cb: CheckBox? = null

    var assignPickup_cv: CardView? = null
    var cancel_cv: CardView? = null

    /**
     * Stays null until the end of onCreate and is the source of geocode results for both fields.
     */
    var mUtils: AddInstantTripDialogUtils? = null

    /**
     * Each picker launch replaces the previous instance, so these hold only the most recent
     * picker.
     */
    var datePickDialog: DatePickDialog? = null
    var timePickDialog: TimePickDialog? = null

    /**
     * Places client used to get autocomplete places
     */
    var mPlacesClient: PlacesClient? = null


    /**
     * When null, submitting still validates and builds the request but drops it, and the dialog
     * still closes.
     */
    var assignTripDialogListener: AssignTripDialogListener? = null


    /**
     * Interface to get assign pickup pickup data
     */
    interface AssignTripDialogListener {
        /**
         * Called once per successful submit, before the dialog dismisses itself.
         */
        fun onCreateAssignTrip(addInstantRequest: AddInstantRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Removes the default dialog background so only the layout's own content is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_create_instant_trip)

        // instantiate places client
        Places.initialize(mContext, CommonInfo.getGoogleAPIKey(mContext))
        // The client must exist before setGogglePlacesAdapter runs, because the adapter takes it
        // with !!.
        mPlacesClient = Places.createClient(mContext)

        passengerName_et = findViewById(R.id.passenger_name_et)
        contactNumber_et = findViewById(R.id.contact_number_et)

        //google places fetch list autocomplete for PickUp Point
        pickupPoint_actv = findViewById(R.id.pickup_point_details_et)
        // The constant tells the shared adapter setup which coordinate pair this field clears and
        // fills.
        setGogglePlacesAdapter(pickupPoint_actv!!, Constants.PICKUP_POINT)

        dropPoint_actv = findViewById(R.id.drop_point_details_et)
        setGogglePlacesAdapter(dropPoint_actv!!, Constants.DROP_POINT)

        pickupDate_tv = findViewById<View>(R.id.pickup_date_et) as TextView
        pickupDate_tv!!.setOnClickListener(this)

        pickupTime_tv = findViewById<View>(R.id.pickup_time_et) as TextView
        pickupTime_tv!!.setOnClickListener(this)

        endDate_tv = findViewById<View>(R.id.end_date_tv) as TextView
        endDate_tv!!.setOnClickListener(this)

        repeat_rg = findViewById(R.id.repeat_rg)
        weekDays_ll = findViewById(R.id.week_days_ll)
        sunday_cb = findViewById(R.id.sunday_cb)
        monday_cb = findViewById(R.id.monday_cb)
        tuesday_cb = findViewById(R.id.tuesday_cb)
        wednesday_cb = findViewById(R.id.wednesday_cb)
        thursday_cb = findViewById(R.id.thursday_cb)
        friday_cb = findViewById(R.id.friday_cb)
        saturday_cb = findViewById(R.id.saturday_cb)
        assignPickup_cv = findViewById(R.id.assign_pickup_cv)
        assignPickup_cv!!.setOnClickListener(this)
        cancel_cv = findViewById(R.id.cancel_cv)
        cancel_cv!!.setOnClickListener(this)

        repeat_rg!!.setOnCheckedChangeListener(this)
        // The dialog passes itself as the listener so geocode results land in
        // onPickupPointGeoCodes and onDropPointGeoCodes.
        mUtils = AddInstantTripDialogUtils(mContext, this)
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {

            R.id.pickup_time_et //launch the time picker dialog
            -> {
                // The picker gets the current time as its starting value and the text view it
                // reports into.
                timePickDialog = TimePickDialog(UtilsLatest.getCurrentTimeHMS(), pickupTime_tv)
                timePickDialog!!.show(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    Constants.TIME_PICKER
                )
            }

            R.id.pickup_date_et //launch the date picker dialog
            -> {
                // Pickup date and end date share one DatePickDialog field; they differ only in the
                // target view.
                datePickDialog = DatePickDialog(UtilsLatest.getCurrentDateYYYYMMDD(), pickupDate_tv)
                datePickDialog!!.show(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    Constants.DATE_PICKER
                )
            }

            R.id.end_date_tv //launch the date picker dialog
            -> {
                datePickDialog = DatePickDialog(UtilsLatest.getCurrentDateYYYYMMDD(), endDate_tv)
                datePickDialog!!.show(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    Constants.DATE_PICKER
                )
            }

            R.id.assign_pickup_cv //on clicking assign pickup button this event fires
            -> {
                // Each value is read once here so the checks below and the built request see the
                // same text.
                val passengerName = passengerName_et?.getText().toString()
                val contactNumber = contactNumber_et?.getText().toString()
                val pickupPoint = pickupPoint_actv?.getText().toString()
                val dropPoint = dropPoint_actv?.getText().toString()
                val pickupDate = pickupDate_tv?.getText().toString()
                val pickupTime = pickupTime_tv?.getText().toString()
                val endDate = endDate_tv?.getText().toString()
                // Any state other than yes_rb, including no button checked, counts as no repeat.
                val yesOrNo =
                    if (repeat_rg?.checkedRadioButtonId == R.id.yes_rb) Constants.REPEAT_YES
                    else Constants.REPEAT_NO
                // Built even without repeat, but used only when repeat is yes.
                val weekDaysCheckedList = getWeekDaysCheckedList()

                // The checks run in this fixed order and stop at the first failure, so only one
                // error shows at a time; for example an empty name and a bad number flag only the
                // name, and the dialog stays open.
                if (!Validations.checkUserName(passengerName)) {
                    if (passengerName_et != null) {
                        val error = mContext.getResources()
                            .getString(R.string.please_enter_a_valid_passenger_name_txt)
                        passengerName_et!!.setError(error)
                    }
                } else if (!Validations.checkPhoneNumber(contactNumber)) {
                    if (contactNumber_et != null) {
                        val error = mContext.getResources()
                            .getString(R.string.please_enter_a_valid_contact_number_txt)
                        contactNumber_et!!.setError(error)
                    }
                } else if (Validations.checkEmpty(pickupPoint)) {
                    if (pickupPoint_actv != null) {
                        val error = mContext.getResources()
                            .getString(R.string.please_enter_a_valid_pickup_point_txt)
                        pickupPoint_actv!!.setError(error)
                    }
                } else if (!Validations.checkPointValid(pickupLattitude, pickupLongitude)) {
                    if (pickupPoint_actv != null) {
                        val error = mContext.getResources()
                            .getString(R.string.please_select_a_pickup_point_from_autocomplete_dropdown_txt)
                        pickupPoint_actv!!.setError(error)
                    }
                } else if (Validations.checkEmpty(dropPoint)) {
                    if (dropPoint_actv != null) {
                        val error = mContext.getResources()
                            .getString(R.string.please_enter_a_valid_drop_point_txt)
                        dropPoint_actv!!.setError(error)
                    }
                } else if (!Validations.checkPointValid(dropLattitude, dropLongitude)) {
                    if (dropPoint_actv != null) {
                        val error = mContext.getResources()
                            .getString(R.string.please_select_a_drop_point_from_autocomplete_dropdown_txt)
                        dropPoint_actv!!.setError(error)
                    }
                } else if (Validations.checkEmpty(pickupDate)) {
                    if (pickupDate_tv != null) {
                        val error = mContext.getResources()
                            .getString(R.string.please_enter_a_valid_pickup_date_txt)
                        pickupDate_tv!!.setError(error)
                    }
                } else if (Validations.checkEmpty(pickupTime)) {
                    if (pickupTime_tv != null) {
                        val error = mContext.getResources()
                            .getString(R.string.please_enter_a_valid_pickup_time_txt)
                        pickupTime_tv!!.setError(error)
                    }
                } else if (yesOrNo == Constants.REPEAT_YES && !Validations.checkWeekDaysValid(
                        weekDaysCheckedList
                    )
                ) {
                    // There is no single view to attach this error to, so it is shown through
                    // Utils.setErrorMessage.
                    val error =
                        mContext.getResources().getString(R.string.please_select_repeat_week_days_txt)
                    Utils.setErrorMessage(mContext, error)
                } else if (yesOrNo == Constants.REPEAT_YES && Validations.checkEmpty(endDate)) {
                    if (endDate_tv != null) {
                        val error =
                            mContext.getResources().getString(R.string.please_enter_a_valid_end_date_txt)
                        endDate_tv!!.setError(error)
                    }
                } else {
                    val addInstantRequest = AddInstantRequest()
                    addInstantRequest.vehicle_id = vehicleId
                    addInstantRequest.driver_id = driverId
                    addInstantRequest.passenger_name = passengerName
                    addInstantRequest.passenger_mob = contactNumber
                    addInstantRequest.pickup_point = pickupPoint
                    addInstantRequest.drop_point = dropPoint
                    addInstantRequest.pickup_latitude = pickupLattitude
                    addInstantRequest.pickup_longitude = pickupLongitude
                    addInstantRequest.drop_latitude = dropLattitude
                    addInstantRequest.drop_longitude = dropLongitude
                    // Dates and times are converted from their displayed form by UtilsLatest
                    // before they go into the request.
                    addInstantRequest.pickup_date = UtilsLatest.getDateYYYYMMDD(pickupDate)
                    addInstantRequest.pickup_time = UtilsLatest.getTimeHMS(pickupTime)
                    addInstantRequest.pickup_status = Constants.ZERO
                    addInstantRequest.status = Constants.PENDING
                    addInstantRequest.pickup_repeat = yesOrNo
                    // The end date and day flags are set only for repeating trips; indexes 0 to 6
                    // map Sunday to Saturday, in the order getWeekDaysCheckedList builds them.
                    if (yesOrNo == Constants.REPEAT_YES) {
                        addInstantRequest.end_date = UtilsLatest.getDateYYYYMMDD(endDate)
                        addInstantRequest.sunday = weekDaysCheckedList[0]
                        addInstantRequest.monday = weekDaysCheckedList[1]
                        addInstantRequest.tuesday = weekDaysCheckedList[2]
                        addInstantRequest.wednesday = weekDaysCheckedList[3]
                        addInstantRequest.thursday = weekDaysCheckedList[4]
                        addInstantRequest.friday = weekDaysCheckedList[5]
                        addInstantRequest.saturday = weekDaysCheckedList[6]
                    }
                    if (assignTripDialogListener != null) {
                        assignTripDialogListener!!.onCreateAssignTrip(addInstantRequest)
                    }
                    // Dismissing comes after the listener, so the listener runs while the dialog
                    // is still showing.
                    dismiss()
                }
            }

            R.id.cancel_cv -> {
                // Closes without calling the listener, so nothing is created.
                dismiss()
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // GONE also frees the row's space; hidden checkboxes keep their state, but submit ignores
        // them unless repeat is yes. Other ids change nothing.
        when (checkedId) {
            R.id.yes_rb -> {
                weekDays_ll?.visibility = View.VISIBLE
            }
            R.id.no_rb -> {
                weekDays_ll?.visibility = View.GONE
            }
        }
    }

    /**
     * Function used to fetch the Places attached in Google Places Api as autocomplete
     */
    fun setGogglePlacesAdapter(
        autoCompleteTextView: AppCompatAutoCompleteTextView,
        pointType: String
    ) {
        // The adapter fetches suggestions through the shared Places client, which must already be
        // created.
        autoCompleteTextView.setAdapter(
            GooglePlacesAutoCompleteAdapter(mContext, R.layout.item_places, mPlacesClient!!)
        )
        // Runs when a suggestion is chosen, with the chosen row as a PlaceDataModel.
        autoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener()
        { parent, _, position, _ ->
            val placeDataModel = parent.getItemAtPosition(position) as PlaceDataModel
            // The text is set before the geocode request because setText fires the watcher below,
            // which clears this field's coordinates; in the other order that clearing could wipe
            // coordinates that had just arrived.
            autoCompleteTextView.setText(placeDataModel.fullText)
            mUtils?.getPointsGeocodes(placeDataModel.fullText, pointType)
            // Puts the cursor at the end of the inserted place text.
            autoCompleteTextView.setSelection(autoCompleteTextView.length())
        }

        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            // Every change, typed or set by code, clears this field's coordinate pair, so a point
            // is valid only while its text still matches the chosen suggestion.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (pointType == Constants.PICKUP_POINT) {
                    onPickupPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                } else if (pointType == Constants.DROP_POINT) {
                    onDropPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                }
            }
        })
    }

    /**
     * On Geo Codes fetched for the Pick up Point implementation block
     */
    override fun onPickupPointGeoCodes(lattitude: String, longitude: String) {
        // Receives real coordinates from AddInstantTripDialogUtils and empty values from the text
        // watcher; the latest call wins.
        pickupLattitude = lattitude
        pickupLongitude = longitude
    }

    /**
     * On Geo Codes fetched for the Drop Point implementation block
     */
    override fun onDropPointGeoCodes(lattitude: String, longitude: String) {
        // Same as the pickup pair, for the drop fields.
        dropLattitude = lattitude
        dropLongitude = longitude
    }

    /**
     * Method used to get the selected week days
     */
    fun getWeekDaysCheckedList(): ArrayList<String> {
        // The list always holds seven "1" or "0" flags, Sunday first; with Monday and Friday
        // checked it is 0, 1, 0, 0, 0, 1, 0. The checkboxes must already be found in onCreate.
        val weekDaysCheckedList = ArrayList<String>()
        weekDaysCheckedList.add(if (sunday_cb!!.isChecked) "1" else "0")
        weekDaysCheckedList.add(if (monday_cb!!.isChecked) "1" else "0")
        weekDaysCheckedList.add(if (tuesday_cb!!.isChecked) "1" else "0")
        weekDaysCheckedList.add(if (wednesday_cb!!.isChecked) "1" else "0")
        weekDaysCheckedList.add(if (thursday_cb!!.isChecked) "1" else "0")
        weekDaysCheckedList.add(if (friday_cb!!.isChecked) "1" else "0")
        weekDaysCheckedList.add(if (saturday_cb!!.isChecked) "1" else "0")
        return weekDaysCheckedList
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block,
     * placed after the null defaults, keeps the constructor values; placed above those
     * declarations, they would be reset to null.
     */
    init {
        this.vehicleId = vehicleId
        this.driverId = driverId
        this.assignTripDialogListener = assignTripDialogListener
    }
}
