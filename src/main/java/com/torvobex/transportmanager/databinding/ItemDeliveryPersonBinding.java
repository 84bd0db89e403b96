/*
 * Wraps an inflated item_delivery_person layout in typed references: a LinearLayout root holding
 * three text views and a CircleImageView. Both inflate overloads end in bind. bind resolves each
 * child by id once, then either builds the binding or throws, naming the first absent view. Every
 * field is final, so a binding stays tied to the view tree it was built from.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDeliveryPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final TextView vehicleTypeTv;

  private ItemDeliveryPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView genderTv,
      @NonNull TextView nameTv, @NonNull CircleImageView profilePic,
      @NonNull TextView vehicleTypeTv) {
    this.rootView = rootView;
    this.genderTv = genderTv;
    this.nameTv = nameTv;
    this.profilePic = profilePic;
    this.vehicleTypeTv = vehicleTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The view is added by hand below, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_delivery_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.vehicle_type_tv;
      TextView vehicleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, and only after all four lookups have succeeded.
      return new ItemDeliveryPersonBinding((LinearLayout) rootView, genderTv, nameTv, profilePic,
          vehicleTypeTv);
    }
    // Example: if gender_tv is found but name_tv is not, id still holds R.id.name_tv.
    // getResourceName returns it in package:type/entry form, so the message ends in id/name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
