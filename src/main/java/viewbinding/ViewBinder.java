/*
 * Generic component that binds a drawable, an enabled flag or a target held through a
 * WeakReference, returns its root View and can reset.
 */
package viewbinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface ViewBinder<T> extends base.Component {
    void bind();

    void bindDrawable(Drawable drawable);

    void bindEnabled(boolean enabled);

    void bindReferenced(Object target, WeakReference reference, boolean flag);

    View getRootView();

    void reset();
}
