/*
 * Binds the parked vehicle item layout, which is rooted at a CardView, to typed fields: two
 * LinearLayouts, a nested CardView, a CircleImageView and eight TextViews. inflate builds
 * R.layout.item_parked_vehicles_list and passes the view to bind. bind looks up twelve child ids
 * in order and builds the instance only when all of them are found. cvMain is never looked up: it
 * is the root itself, so cvMain and getRoot() refer to the same CardView.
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

public final class ItemParkedVehiclesListBinding implements ViewBinding {
  /**
   * The same object as cvMain. It is typed as CardView because bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  @NonNull
  public final CardView cvInstant;

  /**
   * Not a child: bind assigns the root view here, so anything set on it applies to the whole item.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePic;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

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
   * Only stores views that bind has already resolved and checked. It does no lookups of its own.
   */
  private ItemParkedVehiclesListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvInstant, @NonNull CardView cvMain,
      @NonNull CircleImageView driverProfilePic, @NonNull LinearLayout messagesLl,
      @NonNull TextView tvDate, @NonNull TextView tvDateText, @NonNull TextView tvDriverMob,
      @NonNull TextView tvDriverName, @NonNull TextView tvVehNum, @NonNull TextView tvVehNumText,
      @NonNull TextView tvVehType, @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvInstant = cvInstant;
    this.cvMain = cvMain;
    this.driverProfilePic = driverProfilePic;
    this.messagesLl = messagesLl;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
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
  public static ItemParkedVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkedVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item's own root rather than parent. The casts in bind and
    // the value of getRoot depend on that.
    View root = inflater.inflate(R.layout.item_parked_vehicles_list, parent, false);
    // A true flag needs a non-null parent, because the view is added by calling addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkedVehiclesListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the absent view.
    missingId: {
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      id = R.id.cv_instant;
      CardView cvInstant = ViewBindings.findChildViewById(rootView, id);
      if (cvInstant == null) {
        break missingId;
      }

      // Casts the root without any lookup. A root that is not a CardView throws ClassCastException
      // here, after only call_ll and cv_instant have been checked.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic;
      // The lookup's generic result is cast to the declared type, so a view of another class under
      // this id fails with ClassCastException rather than returning null.
      CircleImageView driverProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePic == null) {
        break missingId;
      }

      id = R.id.messages_ll;
      LinearLayout messagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesLl == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dateText;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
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

      // rootView goes in twice: once as the root and once, already cast, as cvMain.
      return new ItemParkedVehiclesListBinding((CardView) rootView, callLl, cvInstant, cvMain,
          driverProfilePic, messagesLl, tvDate, tvDateText, tvDriverMob, tvDriverName, tvVehNum,
          tvVehNumText, tvVehType, tvVehTypeText);
    }
    // For example, if tv_driverMob is absent, six lookups pass, id is left at R.id.tv_driverMob,
    // and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
