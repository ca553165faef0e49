/*
 * Abstract data-binding base for a row of five text views, stored once as public final fields
 * through the constructor in the order the subclass passes them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    protected TextRowBinding(Object bindingComponent, View root, int localFieldCount, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
        super(bindingComponent, root, localFieldCount);

        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

}
