/*
 * Binds the item_holidays_vocations_list layout to a set of typed references: a CardView root plus
 * six required descendants, namely four TextViews, an ImageView and a RelativeLayout. Either
 * inflate overload builds the view tree and passes it to bind. Bind checks each ID in a fixed
 * order and only then builds the object through the private constructor. Once built, the instance
 * just holds these references; it never reassigns them and owns no other state.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemHolidaysVocationsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound to the layout root rather than found by ID, so it is the very CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView holidaysVocationsDateTv;

  @NonNull
  public final ImageView holidaysVocationsIv;

  @NonNull
  public final RelativeLayout holidaysVocationsRl;

  @NonNull
  public final TextView holidaysVocationsStatusTv;

  @NonNull
  public final TextView holidaysVocationsTitleTv;

  @NonNull
  public final TextView holidaysVocationsTypeTv;

  private ItemHolidaysVocationsListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull TextView holidaysVocationsDateTv, @NonNull ImageView holidaysVocationsIv,
      @NonNull RelativeLayout holidaysVocationsRl, @NonNull TextView holidaysVocationsStatusTv,
      @NonNull TextView holidaysVocationsTitleTv, @NonNull TextView holidaysVocationsTypeTv) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.holidaysVocationsDateTv = holidaysVocationsDateTv;
    this.holidaysVocationsIv = holidaysVocationsIv;
    this.holidaysVocationsRl = holidaysVocationsRl;
    this.holidaysVocationsStatusTv = holidaysVocationsStatusTv;
    this.holidaysVocationsTitleTv = holidaysVocationsTitleTv;
    this.holidaysVocationsTypeTv = holidaysVocationsTypeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolidaysVocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params are applied, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolidaysVocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holidays_vocations_list, parent, false);
    // addView runs on parent with no null check, so attaching requires a parent. With
    // attachToParent false, the parent only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolidaysVocationsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException instead of the missing-view
      // exception below.
      CardView cvMain = (CardView) rootView;

      id = R.id.holidays_vocations_date_tv;
      TextView holidaysVocationsDateTv = ViewBindings.findChildViewById(rootView, id);
      if (holidaysVocationsDateTv == null) {
        break missingId;
      }

      id = R.id.holidays_vocations_iv;
      ImageView holidaysVocationsIv = ViewBindings.findChildViewById(rootView, id);
      if (holidaysVocationsIv == null) {
        break missingId;
      }

      id = R.id.holidays_vocations_rl;
      RelativeLayout holidaysVocationsRl = ViewBindings.findChildViewById(rootView, id);
      if (holidaysVocationsRl == null) {
        break missingId;
      }

      id = R.id.holidays_vocations_status_tv;
      TextView holidaysVocationsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (holidaysVocationsStatusTv == null) {
        break missingId;
      }

      id = R.id.holidays_vocations_title_tv;
      TextView holidaysVocationsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (holidaysVocationsTitleTv == null) {
        break missingId;
      }

      id = R.id.holidays_vocations_type_tv;
      TextView holidaysVocationsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (holidaysVocationsTypeTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and cvMain share one
      // instance.
      return new ItemHolidaysVocationsListBinding((CardView) rootView, cvMain,
          holidaysVocationsDateTv, holidaysVocationsIv, holidaysVocationsRl,
          holidaysVocationsStatusTv, holidaysVocationsTitleTv, holidaysVocationsTypeTv);
    }
    // id still holds the ID of the lookup that failed. For example, if the date view was found but
    // the image was not, id is R.id.holidays_vocations_iv, and getResourceName makes it a readable
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
