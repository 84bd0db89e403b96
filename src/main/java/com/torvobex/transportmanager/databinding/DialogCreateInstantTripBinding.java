/*
 * Binds the dialog_create_instant_trip layout, which holds twenty views of mixed types: cards,
 * EditTexts, autocomplete fields, TextViews, seven CheckBoxes, two RadioButtons, a RadioGroup and
 * a LinearLayout. Callers get a binding from either inflate overload or from bind on a view they
 * already have. Every route runs the same twenty lookups in bind. Once built, every field is final
 * and non-null, so callers read widgets straight off the binding with no further lookups or null
 * checks.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class DialogCreateInstantTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView assignPickupCv;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final EditText contactNumberEt;

  /**
   * Typed AppCompatAutoCompleteTextView rather than EditText, so it supports a suggestion dropdown
   * fed by an adapter.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView dropPointDetailsEt;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final CheckBox fridayCb;

  @NonNull
  public final CheckBox mondayCb;

  @NonNull
  public final RadioButton noRb;

  @NonNull
  public final EditText passengerNameEt;

  /**
   * Typed TextView despite its suffix, so methods specific to EditText need a cast on this field.
   */
  @NonNull
  public final TextView pickupDateEt;

  @NonNull
  public final AppCompatAutoCompleteTextView pickupPointDetailsEt;

  /**
   * Also a plain TextView, like pickupDateEt.
   */
  @NonNull
  public final TextView pickupTimeEt;

  @NonNull
  public final RadioGroup repeatRg;

  @NonNull
  public final CheckBox saturdayCb;

  @NonNull
  public final CheckBox sundayCb;

  @NonNull
  public final CheckBox thursdayCb;

  @NonNull
  public final CheckBox tuesdayCb;

  @NonNull
  public final CheckBox wednesdayCb;

  @NonNull
  public final LinearLayout weekDaysLl;

  @NonNull
  public final RadioButton yesRb;

  /**
   * Parameters come in the alphabetical order that bind finds the views. Since they are
   * positional, swapping two of the same type, such as two of the seven CheckBoxes, would compile
   * but bind the wrong views.
   */
  private DialogCreateInstantTripBinding(@NonNull LinearLayout rootView,
      @NonNull CardView assignPickupCv, @NonNull CardView cancelCv,
      @NonNull EditText contactNumberEt,
      @NonNull AppCompatAutoCompleteTextView dropPointDetailsEt, @NonNull TextView endDateTv,
      @NonNull CheckBox fridayCb, @NonNull CheckBox mondayCb, @NonNull RadioButton noRb,
      @NonNull EditText passengerNameEt, @NonNull TextView pickupDateEt,
      @NonNull AppCompatAutoCompleteTextView pickupPointDetailsEt,
      @NonNull TextView pickupTimeEt, @NonNull RadioGroup repeatRg, @NonNull CheckBox saturdayCb,
      @NonNull CheckBox sundayCb, @NonNull CheckBox thursdayCb, @NonNull CheckBox tuesdayCb,
      @NonNull CheckBox wednesdayCb, @NonNull LinearLayout weekDaysLl,
      @NonNull RadioButton yesRb) {
    this.rootView = rootView;
    this.assignPickupCv = assignPickupCv;
    this.cancelCv = cancelCv;
    this.contactNumberEt = contactNumberEt;
    this.dropPointDetailsEt = dropPointDetailsEt;
    this.endDateTv = endDateTv;
    this.fridayCb = fridayCb;
    this.mondayCb = mondayCb;
    this.noRb = noRb;
    this.passengerNameEt = passengerNameEt;
    this.pickupDateEt = pickupDateEt;
    this.pickupPointDetailsEt = pickupPointDetailsEt;
    this.pickupTimeEt = pickupTimeEt;
    this.repeatRg = repeatRg;
    this.saturdayCb = saturdayCb;
    this.sundayCb = sundayCb;
    this.thursdayCb = thursdayCb;
    this.tuesdayCb = tuesdayCb;
    this.wednesdayCb = wednesdayCb;
    this.weekDaysLl = weekDaysLl;
    this.yesRb = yesRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateInstantTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateInstantTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params, and attached
    // afterwards when asked. attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_create_instant_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateInstantTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only one missing view is
    // reported per call. For example, if friday_cb and yes_rb were both absent, the break at
    // friday_cb leaves id equal to R.id.friday_cb, and yes_rb is never looked up.
    missingId: {
      id = R.id.assign_pickup_cv;
      // The lookup's generic result is cast to the declared variable's type. A view of another
      // class under this id therefore throws ClassCastException rather than the missing-view
      // error.
      CardView assignPickupCv = ViewBindings.findChildViewById(rootView, id);
      if (assignPickupCv == null) {
        break missingId;
      }

      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.contact_number_et;
      EditText contactNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberEt == null) {
        break missingId;
      }

      id = R.id.drop_point_details_et;
      AppCompatAutoCompleteTextView dropPointDetailsEt = ViewBindings.findChildViewById(rootView, id);
      if (dropPointDetailsEt == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.friday_cb;
      CheckBox fridayCb = ViewBindings.findChildViewById(rootView, id);
      if (fridayCb == null) {
        break missingId;
      }

      id = R.id.monday_cb;
      CheckBox mondayCb = ViewBindings.findChildViewById(rootView, id);
      if (mondayCb == null) {
        break missingId;
      }

      id = R.id.no_rb;
      RadioButton noRb = ViewBindings.findChildViewById(rootView, id);
      if (noRb == null) {
        break missingId;
      }

      id = R.id.passenger_name_et;
      EditText passengerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameEt == null) {
        break missingId;
      }

      id = R.id.pickup_date_et;
      TextView pickupDateEt = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateEt == null) {
        break missingId;
      }

      id = R.id.pickup_point_details_et;
      AppCompatAutoCompleteTextView pickupPointDetailsEt = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointDetailsEt == null) {
        break missingId;
      }

      id = R.id.pickup_time_et;
      TextView pickupTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeEt == null) {
        break missingId;
      }

      id = R.id.repeat_rg;
      RadioGroup repeatRg = ViewBindings.findChildViewById(rootView, id);
      if (repeatRg == null) {
        break missingId;
      }

      id = R.id.saturday_cb;
      CheckBox saturdayCb = ViewBindings.findChildViewById(rootView, id);
      if (saturdayCb == null) {
        break missingId;
      }

      id = R.id.sunday_cb;
      CheckBox sundayCb = ViewBindings.findChildViewById(rootView, id);
      if (sundayCb == null) {
        break missingId;
      }

      id = R.id.thursday_cb;
      CheckBox thursdayCb = ViewBindings.findChildViewById(rootView, id);
      if (thursdayCb == null) {
        break missingId;
      }

      id = R.id.tuesday_cb;
      CheckBox tuesdayCb = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayCb == null) {
        break missingId;
      }

      id = R.id.wednesday_cb;
      CheckBox wednesdayCb = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayCb == null) {
        break missingId;
      }

      id = R.id.week_days_ll;
      LinearLayout weekDaysLl = ViewBindings.findChildViewById(rootView, id);
      if (weekDaysLl == null) {
        break missingId;
      }

      id = R.id.yes_rb;
      RadioButton yesRb = ViewBindings.findChildViewById(rootView, id);
      if (yesRb == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new DialogCreateInstantTripBinding((LinearLayout) rootView, assignPickupCv, cancelCv,
          contactNumberEt, dropPointDetailsEt, endDateTv, fridayCb, mondayCb, noRb,
          passengerNameEt, pickupDateEt, pickupPointDetailsEt, pickupTimeEt, repeatRg, saturdayCb,
          sundayCb, thursdayCb, tuesdayCb, wednesdayCb, weekDaysLl, yesRb);
    }
    // Reached only through a break. id still holds the failed lookup, which is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
