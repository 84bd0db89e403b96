/*
 * Provides field access to the dialog_update_pickup_point layout: two CardViews and two EditTexts
 * under a LinearLayout root. Instances come only from bind, called directly or through the inflate
 * overloads. bind refuses to build one unless every view is present, and a missing view raises an
 * exception naming its id.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class DialogUpdatePickupPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final CardView okCv;

  @NonNull
  public final EditText subTitleEt;

  @NonNull
  public final EditText titleEt;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private DialogUpdatePickupPointBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCv,
      @NonNull CardView okCv, @NonNull EditText subTitleEt, @NonNull EditText titleEt) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.okCv = okCv;
    this.subTitleEt = subTitleEt;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent; the caller adds it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; attaching here would return parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_update_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePickupPointBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed cancel_cv, ok_cv, sub_title_et, title_et, and the first null one breaks out
    // with id naming it. For example, a missing title_et is reported only after the other three
    // were found.
    missingId: {
      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.ok_cv;
      CardView okCv = ViewBindings.findChildViewById(rootView, id);
      if (okCv == null) {
        break missingId;
      }

      id = R.id.sub_title_et;
      EditText subTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (subTitleEt == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // All four views exist at this point; the root cast requires a LinearLayout.
      return new DialogUpdatePickupPointBinding((LinearLayout) rootView, cancelCv, okCv, subTitleEt,
          titleEt);
    }
    // The id is turned into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
