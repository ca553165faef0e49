/*
 * Callback given a ViewBinder together with the View it bound.
 */
package viewbinding;

import android.view.View;

public interface ViewCallback {
    void onViewBound(ViewBinder binder, View view);
}
