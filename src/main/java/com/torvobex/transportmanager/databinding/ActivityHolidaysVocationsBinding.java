/*
 * Binds R.layout.activity_holidays_vocations to nine typed child views plus its LinearLayout root,
 * among them a GridView, a RecyclerView and two RelativeLayout containers. Callers use inflate to
 * load the layout, optionally attached to a parent, or call bind on a root they already have. bind
 * looks up each id in alphabetical order of field name and builds the object only when every
 * lookup succeeds. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityHolidaysVocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addHolidaysVocationIv;

  /**
   * A GridView bound under calendar_gv; its adapter and contents are set by callers, not here.
   */
  @NonNull
  public final GridView calendarGv;

  @NonNull
  public final RecyclerView holidaysVocationsRv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView monthNameTv;

  /**
   * nextBtn and prevBtn are RelativeLayout containers, not Button widgets, so click handling goes
   * on the layout itself; the layout elements must be RelativeLayout or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout nextBtn;

  @NonNull
  public final RelativeLayout prevBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityHolidaysVocationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addHolidaysVocationIv, @NonNull GridView calendarGv,
      @NonNull RecyclerView holidaysVocationsRv, @NonNull ImageView imgBack,
      @NonNull TextView monthNameTv, @NonNull RelativeLayout nextBtn,
      @NonNull RelativeLayout prevBtn, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addHolidaysVocationIv = addHolidaysVocationIv;
    this.calendarGv = calendarGv;
    this.holidaysVocationsRv = holidaysVocationsRv;
    this.imgBack = imgBack;
    this.monthNameTv = monthNameTv;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolidaysVocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidaysVocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout parameters only; attachToRoot is false so that the
    // inflated layout root is returned rather than the parent, and addView does any attaching.
    View root = inflater.inflate(R.layout.activity_holidays_vocations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidaysVocationsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw, leaving id set to the missing view;
    // because the nine checks run in sequence, a layout lacking both calendar_gv and prev_btn is
    // reported as lacking calendar_gv.
    missingId: {
      id = R.id.add_holidays_vocation_iv;
      ImageView addHolidaysVocationIv = ViewBindings.findChildViewById(rootView, id);
      if (addHolidaysVocationIv == null) {
        break missingId;
      }

      id = R.id.calendar_gv;
      GridView calendarGv = ViewBindings.findChildViewById(rootView, id);
      if (calendarGv == null) {
        break missingId;
      }

      id = R.id.holidays_vocations_rv;
      RecyclerView holidaysVocationsRv = ViewBindings.findChildViewById(rootView, id);
      if (holidaysVocationsRv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.month_name_tv;
      TextView monthNameTv = ViewBindings.findChildViewById(rootView, id);
      if (monthNameTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      RelativeLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prev_btn;
      RelativeLayout prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters; nextBtn and prevBtn share a
      // type, so swapping them would still compile and wire each field to the other view.
      return new ActivityHolidaysVocationsBinding((LinearLayout) rootView, addHolidaysVocationIv,
          calendarGv, holidaysVocationsRv, imgBack, monthNameTv, nextBtn, prevBtn, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
