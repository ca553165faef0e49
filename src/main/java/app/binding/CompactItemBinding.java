/*
 * Abstract data-binding base for a compact item layout. It holds two image views and six text
 * views as public final fields, which a subclass fills once through the constructor and callers
 * then read directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CompactItemBinding extends ViewDataBinding {
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    /**
     * Each view is stored exactly as passed. The subclass decides which mapped view lands in which
     * field, so its argument order must match this parameter order.
     */
    protected CompactItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconOne, ImageView iconTwo, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix) {
        super(bindingComponent, root, localFieldCount);

        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
}
