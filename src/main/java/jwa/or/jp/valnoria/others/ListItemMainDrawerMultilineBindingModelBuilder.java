/*
 * Lists the chained setters that ListItemMainDrawerMultilineBindingModel_ offers, each returning
 * this builder type so calls can follow one another. It covers the four lifecycle listeners, the
 * row's icon, label, tint, dot flag and click listener, and the id, layout and span-size options.
 * The EpoxyBuildScope annotation marks the interface as a builder scope for Epoxy.
 */
package jwa.or.jp.valnoria.others;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ListItemMainDrawerMultilineBindingModelBuilder {

    /**
     * The four listener setters take callbacks typed to ListItemMainDrawerMultilineBindingModel_
     * and its DataBindingHolder, so callbacks get the concrete model.
     */
    ListItemMainDrawerMultilineBindingModelBuilder onBind(OnModelBoundListener<ListItemMainDrawerMultilineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ListItemMainDrawerMultilineBindingModelBuilder onUnbind(OnModelUnboundListener<ListItemMainDrawerMultilineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ListItemMainDrawerMultilineBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListItemMainDrawerMultilineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ListItemMainDrawerMultilineBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ListItemMainDrawerMultilineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ListItemMainDrawerMultilineBindingModelBuilder iconDrawable(Drawable iconDrawable);

    ListItemMainDrawerMultilineBindingModelBuilder label(String label);

    /**
     * Integer and Boolean are boxed, so iconTint and isVisibleDot can also be given null.
     */
    ListItemMainDrawerMultilineBindingModelBuilder iconTint(Integer iconTint);

    ListItemMainDrawerMultilineBindingModelBuilder isVisibleDot(Boolean isVisibleDot);

    /**
     * One overload takes an OnModelClickListener that receives the model and holder; the other
     * takes a plain View.OnClickListener.
     */
    ListItemMainDrawerMultilineBindingModelBuilder clickListener(final OnModelClickListener<ListItemMainDrawerMultilineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    ListItemMainDrawerMultilineBindingModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * The id overloads let a key be given as numbers, strings or a mix of both.
     */
    ListItemMainDrawerMultilineBindingModelBuilder id(long id);

    ListItemMainDrawerMultilineBindingModelBuilder id(long id1, long id2);

    ListItemMainDrawerMultilineBindingModelBuilder id(CharSequence key);

    ListItemMainDrawerMultilineBindingModelBuilder id(CharSequence key1, long id);

    ListItemMainDrawerMultilineBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ListItemMainDrawerMultilineBindingModelBuilder id(Number... ids);

    /**
     * Takes a layout resource id that replaces the model's default layout.
     */
    ListItemMainDrawerMultilineBindingModelBuilder layout(int layoutRes);

    ListItemMainDrawerMultilineBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
