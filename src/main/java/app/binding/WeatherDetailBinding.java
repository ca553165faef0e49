/*
 * Abstract data-binding base for a weather detail layout, exposing four image views and eight text
 * views as public final fields. A subclass passes all twelve views once through the constructor,
 * which stores each argument in the field of the same name. After that, callers read the views
 * directly and the references never change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WeatherDetailBinding extends ViewDataBinding {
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
     * コンストラクタ.
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     * @param localFieldCount Int
     * @param iconOne ImageView
     * @param iconTwo ImageView
     * @param iconThree ImageView
     * @param iconFour ImageView
     * @param textOne TextView
     * @param textTwo TextView
     * @param textThree TextView
     * @param textFour TextView
     * @param textFive TextView
     * @param textSix TextView
     * @param textSeven TextView
     * @param textEight TextView
     */
    protected WeatherDetailBinding(final Object bindingComponent,
                                   final View root,
                                   final int localFieldCount,
                                   final ImageView iconOne,
                                   final ImageView iconTwo,
                                   final ImageView iconThree,
                                   final ImageView iconFour,
                                   final TextView textOne,
                                   final TextView textTwo,
                                   final TextView textThree,
                                   final TextView textFour,
                                   final TextView textFive,
                                   final TextView textSix,
                                   final TextView textSeven,
                                   final TextView textEight) {
        // The first three arguments go to ViewDataBinding, and the twelve views follow in the same
        // order as the fields. A subclass that swaps two arguments silently binds the wrong views.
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
