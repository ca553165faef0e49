/*
 * Concrete binding for the daily-reward dialog: it locates the layout's views once, then on each
 * rebind copies texts and visibilities from SugotokuGetRewardDialogViewModel into them.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under the object's lock, and when bit 0x1 or 0x2 is set it
 * reads the description, period and reward data and writes them to five views. Nothing inside the
 * model is observed, so a later change there reaches the views only after setViewModel or
 * invalidateAll is called again.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class FragmentDialogSugotokuGetRewardBindingImpl extends FragmentDialogSugotokuGetRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids of the three views that get no data to their slots in the array that
        // mapBindings fills. The bound views in slots 1 to 5 and the root in slot 0 are found
        // through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sugotoku_daily_reward_title, 6);
        sViewsWithIds.put(R.id.sugotoku_daily_reward_campaign_rules_button, 7);
        sViewsWithIds.put(R.id.sugotoku_daily_reward_close_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDialogSugotokuGetRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine slots, one for each view index from 0 through 8, and passes the filled
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSugotokuGetRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local-field count because no observable is tracked. The slot numbers
        // must match the static map and the layout: for example, slot 7 is the campaign rules
        // button and slot 2 is the title text view.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate the bound views; setRootTag then marks the root
        // as belonging to this binding.
        this.mboundView0.setTag(null);
        this.sugotokuDailyRewardDescriptionTextView.setTag(null);
        this.sugotokuDailyRewardGetPointTextView.setTag(null);
        this.sugotokuDailyRewardImageView.setTag(null);
        this.sugotokuDailyRewardPeriodTextView.setTag(null);
        this.sugotokuDailyRewardTitleTextView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the model's values, or empty texts when no
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: bit 0x2 alone passes the 0x3 checks in
                // executeBindings, so this single bit forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, between a setViewModel or invalidateAll
            // call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and an
        // object of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((jwa.or.jp.valnoria.others.contents.sugotoku.dialog.SugotokuGetRewardDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies listeners of BR.viewModel and requests a rebind.
     * Passing null then clears the description, period and title texts, hides the period and image
     * views, and shows the point text formatted with 0.
     */
    public void setViewModel(@Nullable jwa.or.jp.valnoria.others.contents.sugotoku.dialog.SugotokuGetRewardDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change callback ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one synchronized block, so a setViewModel call that races
        // with this one is not lost: its bit lands in the fresh mDirtyFlags and causes another
        // rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionText = null;
        jwa.or.jp.valnoria.others.contents.sugotoku.dialog.SugotokuGetRewardDialogViewModel viewModel = mViewModel;
        jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData viewModelRewardData = null;
        boolean viewModelRewardDataIsImage = false;
        java.lang.String viewModelRewardDataTitle = null;
        int viewModelRewardDataRewardPoint = 0;
        java.lang.String viewModelPeriodText = null;
        int viewModelPeriodTextIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelRewardDataRewardPointInAndroidStringSugotokuGetRewardDialogGetPoint = null;
        int viewModelRewardDataIsViewVISIBLEViewGONE = 0;
        int viewModelRewardDataIsViewGONEViewVISIBLE = 0;

        // The 0x3 mask covers both the setViewModel bit and the invalidateAll bit; when neither is
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three values stay null; a null rewardData then leaves the
                // title null, the point at 0 and isImage false.
                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                    // read viewModel.rewardData
                    viewModelRewardData = viewModel.getRewardData();
                    // read viewModel.periodText
                    viewModelPeriodText = viewModel.getPeriodText();
                }


                if (viewModelRewardData != null) {
                    // read viewModel.rewardData.title
                    viewModelRewardDataTitle = viewModelRewardData.getTitle();
                    // read viewModel.rewardData.rewardPoint
                    viewModelRewardDataRewardPoint = viewModelRewardData.getRewardPoint();
                    // read viewModel.rewardData.isImage
                    viewModelRewardDataIsImage = viewModelRewardData.isImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelRewardDataIsImage) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.periodText == null
                viewModelPeriodTextIsEmptyViewGONEViewVISIBLE = ((viewModelPeriodText) != (null)) ? (0) : (8);

            if((dirtyFlags & 0x3L) != 0) {
                if((viewModelPeriodText) == (null)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read @string/sugotoku_get_reward_dialog_get_point
                viewModelRewardDataRewardPointInAndroidStringSugotokuGetRewardDialogGetPoint = java.lang.String.format(sugotokuDailyRewardGetPointTextView.getResources().getString(R.string.sugotoku_get_reward_dialog_get_point), viewModelRewardDataRewardPoint);
                // read viewModel.rewardData.isImage() ? View.VISIBLE : View.GONE
                viewModelRewardDataIsViewVISIBLEViewGONE = ((viewModelRewardDataIsImage) ? (0) : (8));
                // read viewModel.rewardData.isImage() ? View.GONE : View.VISIBLE
                viewModelRewardDataIsViewGONEViewVISIBLE = ((viewModelRewardDataIsImage) ? (8) : (0));
        }

        // All seven view writes share the same 0x3 condition as the reads, so either every bound
        // view is refreshed together or none is.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sugotokuDailyRewardDescriptionTextView, viewModelDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sugotokuDailyRewardGetPointTextView, viewModelRewardDataRewardPointInAndroidStringSugotokuGetRewardDialogGetPoint);
            this.sugotokuDailyRewardImageView.setVisibility(viewModelRewardDataIsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sugotokuDailyRewardPeriodTextView, viewModelPeriodText);
            this.sugotokuDailyRewardPeriodTextView.setVisibility(viewModelPeriodTextIsEmptyViewGONEViewVISIBLE);
            this.sugotokuDailyRewardTitleTextView.setVisibility(viewModelRewardDataIsViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sugotokuDailyRewardTitleTextView, viewModelRewardDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): variable.viewModel
        flag 2 (0x4L): viewModel.rewardData.isImage() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.rewardData.isImage() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.rewardData.isImage() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.rewardData.isImage() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.periodText == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.periodText == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
