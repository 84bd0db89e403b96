/*
 * Wraps the item_never_tracked_vehicles_list layout, whose root is a CardView, in an object with
 * one typed final field per named view, so callers need no findViewById calls. inflate builds the
 * view tree, attaches it to a parent if asked, and hands the root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first absent one, throwing with its
 * resource name. If every child is found, bind passes them all to the private constructor, and
 * getRoot later returns the CardView to place into a list or parent.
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
 * Instances are created only through bind, so every field refers to a view found under the same
 * root, and cvMain is the same object that getRoot returns.
 */
public final class ItemNeverTrackedVehiclesListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePic;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  /**
   * All parameters are positional and most share the TextView type, so the argument order in bind
   * must match this list exactly; a swap would compile and silently bind the wrong views.
   */
  private ItemNeverTrackedVehiclesListBinding(@NonNull CardView rootView,
      @NonNull LinearLayout callLl, @NonNull CardView cvMain,
      @NonNull CircleImageView driverProfilePic, @NonNull LinearLayout messagesLl,
      @NonNull TextView tvDriverMob, @NonNull TextView tvDriverName, @NonNull TextView tvVehNum,
      @NonNull TextView tvVehNumText, @NonNull TextView tvVehType,
      @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.driverProfilePic = driverProfilePic;
    this.messagesLl = messagesLl;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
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

  @NonNull
  public static ItemNeverTrackedVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout attributes are ignored until some parent later sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeverTrackedVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach fixed at false so the inflater can still derive layout
    // parameters from it, and attaching is left to the next lines; calling with attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_never_tracked_vehicles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemNeverTrackedVehiclesListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    // Each lookup assigns id before it can break, so id always holds the ID that failed; reaching
    // the return means all nine lookups succeeded.
    missingId: {
      id = R.id.call_ll;
      // findChildViewById returns a generic View subtype, so a child with this ID but of another
      // class throws ClassCastException on assignment rather than breaking out.
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      // The root itself serves as cvMain, so it is cast rather than looked up; a root that is not
      // a CardView throws ClassCastException here.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic;
      CircleImageView driverProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePic == null) {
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

      return new ItemNeverTrackedVehiclesListBinding((CardView) rootView, callLl, cvMain,
          driverProfilePic, messagesLl, tvDriverMob, tvDriverName, tvVehNum, tvVehNumText,
          tvVehType, tvVehTypeText);
    }
    // The label and this local share a name, which Java allows since labels and variables live in
    // separate namespaces. getResourceName turns the int into a package:type/entry name, so with
    // both call_ll and messages_ll absent the message names call_ll, the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
