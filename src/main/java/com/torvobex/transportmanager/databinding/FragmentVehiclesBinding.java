/*
 * Binds the fragment_vehicles layout: a LinearLayout root holding five CardViews and five
 * TextViews. The card names and count view names pair up by state: idle, never tracked, parked,
 * running and untracked. inflate builds the view tree and passes its root to bind. bind looks up
 * the cards first and then the count views, and only builds an instance when all ten exist.
 * Otherwise it throws a NullPointerException naming the first absent one.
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

public final class FragmentVehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five CardView fields are children bound to the cv_ ids. Each has a TextView counterpart
   * with a Cnt suffix further down.
   */
  @NonNull
  public final CardView cvIdle;

  /**
   * Spelled with a lowercase t after the id cv_nevertracked, unlike tvNeverTrackedCnt. References
   * to the two must use the differing case.
   */
  @NonNull
  public final CardView cvNevertracked;

  @NonNull
  public final CardView cvParked;

  @NonNull
  public final CardView cvRunning;

  @NonNull
  public final CardView cvUntracked;

  /**
   * The five TextView fields are bound to the tv_ ids ending in Cnt. They come after the cards in
   * the fields, the constructor and the lookups.
   */
  @NonNull
  public final TextView tvIdleCnt;

  @NonNull
  public final TextView tvNeverTrackedCnt;

  @NonNull
  public final TextView tvParkedCnt;

  @NonNull
  public final TextView tvRunningCnt;

  @NonNull
  public final TextView tvUntrackedCnt;

  /**
   * Takes eleven views by position, the root, five cards, then five count views, each group in the
   * same state order. Swapping two arguments of the same type would compile and bind the wrong
   * view.
   */
  private FragmentVehiclesBinding(@NonNull LinearLayout rootView, @NonNull CardView cvIdle,
      @NonNull CardView cvNevertracked, @NonNull CardView cvParked, @NonNull CardView cvRunning,
      @NonNull CardView cvUntracked, @NonNull TextView tvIdleCnt,
      @NonNull TextView tvNeverTrackedCnt, @NonNull TextView tvParkedCnt,
      @NonNull TextView tvRunningCnt, @NonNull TextView tvUntrackedCnt) {
    this.rootView = rootView;
    this.cvIdle = cvIdle;
    this.cvNevertracked = cvNevertracked;
    this.cvParked = cvParked;
    this.cvRunning = cvRunning;
    this.cvUntracked = cvUntracked;
    this.tvIdleCnt = tvIdleCnt;
    this.tvNeverTrackedCnt = tvNeverTrackedCnt;
    this.tvParkedCnt = tvParkedCnt;
    this.tvRunningCnt = tvRunningCnt;
    this.tvUntrackedCnt = tvUntrackedCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is false here. addView below
    // attaches the root when asked, and that requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehiclesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // All cards are checked before any count view, so a missing count view is reported only when
    // all five cards exist.
    missingId: {
      id = R.id.cv_idle;
      CardView cvIdle = ViewBindings.findChildViewById(rootView, id);
      if (cvIdle == null) {
        break missingId;
      }

      id = R.id.cv_nevertracked;
      CardView cvNevertracked = ViewBindings.findChildViewById(rootView, id);
      if (cvNevertracked == null) {
        break missingId;
      }

      id = R.id.cv_parked;
      CardView cvParked = ViewBindings.findChildViewById(rootView, id);
      if (cvParked == null) {
        break missingId;
      }

      id = R.id.cv_running;
      CardView cvRunning = ViewBindings.findChildViewById(rootView, id);
      if (cvRunning == null) {
        break missingId;
      }

      id = R.id.cv_untracked;
      CardView cvUntracked = ViewBindings.findChildViewById(rootView, id);
      if (cvUntracked == null) {
        break missingId;
      }

      // For example, if tv_parkedCnt is absent, the five cards plus tv_idleCnt and
      // tv_neverTrackedCnt are found, the next lookup breaks, and the last two are never tried.
      id = R.id.tv_idleCnt;
      TextView tvIdleCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleCnt == null) {
        break missingId;
      }

      id = R.id.tv_neverTrackedCnt;
      TextView tvNeverTrackedCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverTrackedCnt == null) {
        break missingId;
      }

      id = R.id.tv_parkedCnt;
      TextView tvParkedCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvParkedCnt == null) {
        break missingId;
      }

      id = R.id.tv_runningCnt;
      TextView tvRunningCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningCnt == null) {
        break missingId;
      }

      id = R.id.tv_untrackedCnt;
      TextView tvUntrackedCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvUntrackedCnt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException, but only after all ten children were found.
      return new FragmentVehiclesBinding((LinearLayout) rootView, cvIdle, cvNevertracked, cvParked,
          cvRunning, cvUntracked, tvIdleCnt, tvNeverTrackedCnt, tvParkedCnt, tvRunningCnt,
          tvUntrackedCnt);
    }
    // id holds the id whose lookup broke the block. It becomes a full package:id/entry resource
    // name, for example ending in id/tv_parkedCnt in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
