// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), implemented by the generated databinding/*Binding classes.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that binds a layout; its root is the outermost view of that layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
