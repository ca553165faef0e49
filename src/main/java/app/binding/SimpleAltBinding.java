/*
 * Abstract data-binding base without view fields that passes its constructor arguments straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleAltBinding extends ViewDataBinding {
    protected SimpleAltBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
