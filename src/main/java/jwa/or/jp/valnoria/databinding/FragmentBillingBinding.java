/*
 * Declares the binding for the fragment_billing layout and exposes each view of the billing screen
 * as a final field: the card, the ad-free image, six notice texts, the lite plan's title,
 * description and buttons, and the privacy and terms buttons. The protected constructor stores
 * each view a subclass passes in, following its parameter order. The BillingViewModel variable
 * lives in mViewModel, and subclasses supply setViewModel. Static inflate and bind methods build
 * an instance from the layout or attach one to an already inflated view; the overloads without a
 * component forward to DataBindingUtil's default component.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.billing.BillingViewModel;

public abstract class FragmentBillingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttons;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView hideAdsImageImageView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView notice1TextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView notice2TextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView notice3TextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView notice4TextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView notice5TextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView notice6TextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView planLiteDescription;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView planLiteDescriptionNotice;
    @NonNull
    public final com.google.android.material.button.MaterialButton planLiteHideAdsSampleButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton planLiteMonthlyButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView planLiteTitle;
    @NonNull
    public final com.google.android.material.button.MaterialButton planLiteYearlyButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton privacyButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton termOfUseButton;
    /**
     * Returned unchanged by getViewModel; it is null until a model has been set.
     */
    @Bindable
    protected BillingViewModel mViewModel;

    protected FragmentBillingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout buttons
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.appcompat.widget.AppCompatImageView hideAdsImageImageView
        , com.google.android.material.textview.MaterialTextView notice1TextView
        , com.google.android.material.textview.MaterialTextView notice2TextView
        , com.google.android.material.textview.MaterialTextView notice3TextView
        , com.google.android.material.textview.MaterialTextView notice4TextView
        , com.google.android.material.textview.MaterialTextView notice5TextView
        , com.google.android.material.textview.MaterialTextView notice6TextView
        , com.google.android.material.textview.MaterialTextView planLiteDescription
        , com.google.android.material.textview.MaterialTextView planLiteDescriptionNotice
        , com.google.android.material.button.MaterialButton planLiteHideAdsSampleButton
        , com.google.android.material.button.MaterialButton planLiteMonthlyButton
        , com.google.android.material.textview.MaterialTextView planLiteTitle
        , com.google.android.material.button.MaterialButton planLiteYearlyButton
        , com.google.android.material.button.MaterialButton privacyButton
        , com.google.android.material.button.MaterialButton termOfUseButton
    ) {
        // The view fields are final, so the references assigned below stay fixed for the life of
        // the binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument lands in the field of the same name, so a subclass must pass views in
        // exactly this parameter order.
        this.buttons = buttons;
        this.cardView = cardView;
        this.hideAdsImageImageView = hideAdsImageImageView;
        this.notice1TextView = notice1TextView;
        this.notice2TextView = notice2TextView;
        this.notice3TextView = notice3TextView;
        this.notice4TextView = notice4TextView;
        this.notice5TextView = notice5TextView;
        this.notice6TextView = notice6TextView;
        this.planLiteDescription = planLiteDescription;
        this.planLiteDescriptionNotice = planLiteDescriptionNotice;
        this.planLiteHideAdsSampleButton = planLiteHideAdsSampleButton;
        this.planLiteMonthlyButton = planLiteMonthlyButton;
        this.planLiteTitle = planLiteTitle;
        this.planLiteYearlyButton = planLiteYearlyButton;
        this.privacyButton = privacyButton;
        this.termOfUseButton = termOfUseButton;
    }
    public abstract void setViewModel(@Nullable BillingViewModel viewModel);
    @Nullable
    public BillingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; passing true for attachToRoot adds the inflated layout to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A deprecated overload that lets a caller pick the binding component; the layout id fixes
        // which layout file is inflated.
        return ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, forwarding through the deprecated overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // root is null and attachToRoot is false, so no parent's layout params apply and the
        // caller must attach the view itself.
        return ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, null, false, bindingComponent);
    }
    public static FragmentBillingBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from fragment_billing rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBillingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind returns a general binding, which is cast here to this type.
        return (FragmentBillingBinding)bind(bindingComponent, view, R.layout.fragment_billing);
    }
}
