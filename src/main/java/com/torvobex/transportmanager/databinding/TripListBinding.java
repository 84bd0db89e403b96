/*
 * Wraps the trip_list layout, whose root is a card, and holds typed references to that card and
 * its child views, so callers read fields instead of repeating lookups. Both inflate overloads
 * create the view tree and pass it to bind. bind resolves each required child by ID in a fixed
 * order and builds an instance only when every one is found. One missing child ends the lookup
 * chain and raises an exception naming that resource, so a layout that drops or renames one of
 * these IDs fails at bind time rather than when a field is later read.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind through the private constructor, so every field holds a view that
 * was actually found.
 */
public final class TripListBinding implements ViewBinding {
  /**
   * The same object as cvMain; getRoot returns it so the binding satisfies ViewBinding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * Not looked up by ID: bind casts the root itself, so this field and rootView refer to one view.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEndTimeText;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvPickTimeText;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvRouteText;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvShiftText;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  /**
   * Receives views that bind has already checked for null and stores them unchanged.
   */
  private TripListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvMain, @NonNull CircleImageView driverProfilePicCiv,
      @NonNull TextView endTimeTv, @NonNull LinearLayout messagesLl, @NonNull TextView tvDriverMob,
      @NonNull TextView tvDriverName, @NonNull TextView tvEndTimeText, @NonNull TextView tvPickTime,
      @NonNull TextView tvPickTimeText, @NonNull TextView tvRouteName,
      @NonNull TextView tvRouteText, @NonNull TextView tvShift, @NonNull TextView tvShiftText,
      @NonNull TextView tvVehNum, @NonNull TextView tvVehNumText, @NonNull TextView tvVehType,
      @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.endTimeTv = endTimeTv;
    this.messagesLl = messagesLl;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvEndTimeText = tvEndTimeText;
    this.tvPickTime = tvPickTime;
    this.tvPickTimeText = tvPickTimeText;
    this.tvRouteName = tvRouteName;
    this.tvRouteText = tvRouteText;
    this.tvShift = tvShift;
    this.tvShiftText = tvShiftText;
    this.tvVehNum = tvVehNum;
    this.tvVehNumText = tvVehNumText;
    this.tvVehType = tvVehType;
    this.tvVehTypeText = tvVehTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static TripListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the inflated view when it attaches; adding the view by hand keeps root pointing at the
    // card while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.trip_list, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child beneath rootView by ID and returns the binding; rootView itself must be a
   * CardView, or the casts throw ClassCastException.
   */
  @NonNull
  public static TripListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception below with id still set to the missing ID; e.g. if end_time_tv is
    // absent, call_ll and the profile image are found first and the error names end_time_tv.
    missingId: {
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic_civ;
      CircleImageView driverProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.messages_ll;
      LinearLayout messagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesLl == null) {
        break missingId;
      }

      id = R.id.tv_driverMob;
      TextView tvDriverMob = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMob == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_endTimeText;
      TextView tvEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pickTime;
      TextView tvPickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTime == null) {
        break missingId;
      }

      id = R.id.tv_pickTimeText;
      TextView tvPickTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTimeText == null) {
        break missingId;
      }

      id = R.id.tv_routeName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_routeText;
      TextView tvRouteText = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteText == null) {
        break missingId;
      }

      id = R.id.tv_shift;
      TextView tvShift = ViewBindings.findChildViewById(rootView, id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tv_shiftText;
      TextView tvShiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftText == null) {
        break missingId;
      }

      id = R.id.tv_vehNum;
      TextView tvVehNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNum == null) {
        break missingId;
      }

      id = R.id.tv_vehNumText;
      TextView tvVehNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNumText == null) {
        break missingId;
      }

      id = R.id.tv_vehType;
      TextView tvVehType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehType == null) {
        break missingId;
      }

      id = R.id.tv_vehTypeText;
      TextView tvVehTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehTypeText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is passed twice, once as the root and
      // once as cvMain.
      return new TripListBinding((CardView) rootView, callLl, cvMain, driverProfilePicCiv,
          endTimeTv, messagesLl, tvDriverMob, tvDriverName, tvEndTimeText, tvPickTime,
          tvPickTimeText, tvRouteName, tvRouteText, tvShift, tvShiftText, tvVehNum, tvVehNumText,
          tvVehType, tvVehTypeText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field can ever hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
