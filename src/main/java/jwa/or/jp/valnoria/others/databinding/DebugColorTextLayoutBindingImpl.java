/*
 * Supplies the concrete views for DebugColorTextLayoutBinding. The public constructor walks the
 * inflated tree once with mapBindings, collecting the root and 20 id-tagged views into a 21-slot
 * array keyed by sViewsWithIds. It then passes each slot to the base constructor. The layout
 * declares no variables or observed fields, so the rebind cycle only moves mDirtyFlags between set
 * and cleared. invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it, each under synchronized(this).
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

public class DebugColorTextLayoutBindingImpl extends DebugColorTextLayoutBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root
   * ConstraintLayout, so the 20 entries plus the root give the 21 slots requested from
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lightText, 1);
    sViewsWithIds.put(R.id.linearLayoutCompat6, 2);
    sViewsWithIds.put(R.id.lightBaseCardView, 3);
    sViewsWithIds.put(R.id.lightPrimaryCardView, 4);
    sViewsWithIds.put(R.id.lightSecondaryCardView, 5);
    sViewsWithIds.put(R.id.lightSurfaceCardView, 6);
    sViewsWithIds.put(R.id.lightSurfaceVariantCardView, 7);
    sViewsWithIds.put(R.id.lightTextStyle, 8);
    sViewsWithIds.put(R.id.linearLayoutCompat7, 9);
    sViewsWithIds.put(R.id.lightStyleBaseCardView, 10);
    sViewsWithIds.put(R.id.lightStylePrimaryCardView, 11);
    sViewsWithIds.put(R.id.styleSecondaryCardView, 12);
    sViewsWithIds.put(R.id.lightStyleSurfaceCardView, 13);
    sViewsWithIds.put(R.id.lightStyleSurfaceVariantCardView, 14);
    sViewsWithIds.put(R.id.darkText, 15);
    sViewsWithIds.put(R.id.darkBaseCardView, 16);
    sViewsWithIds.put(R.id.darkPrimaryCardView, 17);
    sViewsWithIds.put(R.id.darkSecondaryCardView, 18);
    sViewsWithIds.put(R.id.darkSurfaceCardView, 19);
    sViewsWithIds.put(R.id.darkSurfaceVariantCardView, 20);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DebugColorTextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private DebugColorTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are picked to match the alphabetical parameter order, not slot order. For example,
    // R.id.darkText is stored at slot 15, so bindings[15] is cast to the darkText parameter.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[16]
        , (MaterialCardView) bindings[17]
        , (MaterialCardView) bindings[18]
        , (MaterialCardView) bindings[19]
        , (MaterialCardView) bindings[20]
        , (MaterialTextView) bindings[15]
        , (MaterialCardView) bindings[3]
        , (MaterialCardView) bindings[4]
        , (MaterialCardView) bindings[5]
        , (MaterialCardView) bindings[10]
        , (MaterialCardView) bindings[11]
        , (MaterialCardView) bindings[13]
        , (MaterialCardView) bindings[14]
        , (MaterialCardView) bindings[6]
        , (MaterialCardView) bindings[7]
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[8]
        , (LinearLayoutCompat) bindings[2]
        , (LinearLayoutCompat) bindings[9]
        , (MaterialCardView) bindings[12]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after the root's own tag is cleared, then marks
    // everything dirty so the first rebind runs executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing else can be dirty. This also replaces the
        // all-ones value the field starts with.
        mDirtyFlags = 0x1L;
    }
    // Called after leaving the synchronized block, so the rebind request is not made while holding
    // this object's lock.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag and writes no view values, so hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
