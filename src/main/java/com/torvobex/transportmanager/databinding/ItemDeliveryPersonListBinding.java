/*
 * Holds typed references to the views of the item_delivery_person_list layout, whose root is a
 * CardView, so code filling one list row can reach each view directly. inflate builds the tree and
 * passes it to bind. bind casts the root first, then looks up seven descendants by id in
 * alphabetical order of their id names. It stops at the first absent view and reports it through a
 * NullPointerException. The root appears twice, privately as rootView for getRoot and publicly as
 * cvMain, and both hold the same object.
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

public final class ItemDeliveryPersonListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same instance as rootView. bind takes it from the root itself rather than
   * finding it among the children by id.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout deliverPersonLl;

  @NonNull
  public final TextView deliveryPersonGenderTv;

  @NonNull
  public final TextView deliveryPersonNameTitlrTv;

  @NonNull
  public final TextView deliveryPersonNameTv;

  @NonNull
  public final TextView deliveryPersonNumberTv;

  @NonNull
  public final TextView lastActiveTimeTv;

  @NonNull
  public final TextView lastKnownLocTv;

  @NonNull
  public final CircleImageView profilePicCiv;

  private ItemDeliveryPersonListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout deliverPersonLl, @NonNull TextView deliveryPersonGenderTv,
      @NonNull TextView deliveryPersonNameTitlrTv, @NonNull TextView deliveryPersonNameTv,
      @NonNull TextView deliveryPersonNumberTv, @NonNull TextView lastActiveTimeTv,
      @NonNull TextView lastKnownLocTv, @NonNull CircleImageView profilePicCiv) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.deliverPersonLl = deliverPersonLl;
    this.deliveryPersonGenderTv = deliveryPersonGenderTv;
    this.deliveryPersonNameTitlrTv = deliveryPersonNameTitlrTv;
    this.deliveryPersonNameTv = deliveryPersonNameTv;
    this.deliveryPersonNumberTv = deliveryPersonNumberTv;
    this.lastActiveTimeTv = lastActiveTimeTv;
    this.lastKnownLocTv = lastKnownLocTv;
    this.profilePicCiv = profilePicCiv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only provides layout params. When
    // attachToParent is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryPersonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a CardView therefore fails at once
      // with ClassCastException, before any missing child could be reported.
      CardView cvMain = (CardView) rootView;

      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, with both deliver_person_ll and last_known_loc_tv missing, the
      // exception names deliver_person_ll.
      id = R.id.deliver_person_ll;
      LinearLayout deliverPersonLl = ViewBindings.findChildViewById(rootView, id);
      if (deliverPersonLl == null) {
        break missingId;
      }

      id = R.id.delivery_person_gender_tv;
      TextView deliveryPersonGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonGenderTv == null) {
        break missingId;
      }

      id = R.id.delivery_person_name_titlr_tv;
      TextView deliveryPersonNameTitlrTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonNameTitlrTv == null) {
        break missingId;
      }

      id = R.id.delivery_person_name_tv;
      TextView deliveryPersonNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonNameTv == null) {
        break missingId;
      }

      id = R.id.delivery_person_number_tv;
      TextView deliveryPersonNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonNumberTv == null) {
        break missingId;
      }

      id = R.id.last_active_time_tv;
      TextView lastActiveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastActiveTimeTv == null) {
        break missingId;
      }

      id = R.id.last_known_loc_tv;
      TextView lastKnownLocTv = ViewBindings.findChildViewById(rootView, id);
      if (lastKnownLocTv == null) {
        break missingId;
      }

      id = R.id.profile_pic_civ;
      CircleImageView profilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCiv == null) {
        break missingId;
      }

      // Reaching this line means all eight references are non-null, which matches the NonNull
      // fields. rootView and cvMain are passed the same instance.
      return new ItemDeliveryPersonListBinding((CardView) rootView, cvMain, deliverPersonLl,
          deliveryPersonGenderTv, deliveryPersonNameTitlrTv, deliveryPersonNameTv,
          deliveryPersonNumberTv, lastActiveTimeTv, lastKnownLocTv, profilePicCiv);
    }
    // id is set before every break, so it holds exactly the id whose lookup returned null.
    // getResourceName turns that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
