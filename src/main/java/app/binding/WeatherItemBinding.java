/*
 * Abstract data-binding base for a weather item layout, with four image views and eight text views
 * as public final fields. Subclasses pass them once through the constructor, and more than one
 * subclass fills it, some with null for views their layout does not map.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WeatherItemBinding extends ViewDataBinding {
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;

    /**
     * Stores each argument in its same-named field unchanged, nulls included. Readers must
     * therefore not assume every field is set.
     */
    protected WeatherItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight) {
        super(bindingComponent, root, localFieldCount);

        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }
}
