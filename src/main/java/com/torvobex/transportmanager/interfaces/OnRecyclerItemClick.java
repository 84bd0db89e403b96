/*
 * Callback that passes the clicked view and its list position to the listener.
 */
package com.torvobex.transportmanager.interfaces;

import android.view.View;

public interface OnRecyclerItemClick {

   void onClick(View v, int pos);

}
