/*
 * Concrete binding for custom_gouu_explanatory_note that locates the 27 views with ids plus the
 * root FrameLayout, then hands them to the abstract parent. The static sViewsWithIds table maps
 * each view id to a slot in the array that mapBindings fills, and the constructor casts each slot
 * into the parent constructor's parameters. The layout has no variables and no observed fields, so
 * onFieldChange always returns false and executeBindings only clears the dirty flags.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class CustomGouuExplanatoryNoteBindingImpl extends CustomGouuExplanatoryNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings creates no nested bindings.
    sIncludes = null;
    // Slot 0 is reserved for the root, so the ids fill slots 1 to 27, which is why mapBindings is
    // asked for 28 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.label2, 2);
    sViewsWithIds.put(R.id.view13, 3);
    sViewsWithIds.put(R.id.view12, 4);
    sViewsWithIds.put(R.id.view11, 5);
    sViewsWithIds.put(R.id.view10, 6);
    sViewsWithIds.put(R.id.view09, 7);
    sViewsWithIds.put(R.id.view08, 8);
    sViewsWithIds.put(R.id.view07, 9);
    sViewsWithIds.put(R.id.view06, 10);
    sViewsWithIds.put(R.id.view05, 11);
    sViewsWithIds.put(R.id.view04, 12);
    sViewsWithIds.put(R.id.view03, 13);
    sViewsWithIds.put(R.id.view02, 14);
    sViewsWithIds.put(R.id.view01, 15);
    sViewsWithIds.put(R.id.textView12, 16);
    sViewsWithIds.put(R.id.textView11, 17);
    sViewsWithIds.put(R.id.textView10, 18);
    sViewsWithIds.put(R.id.textView09, 19);
    sViewsWithIds.put(R.id.textView08, 20);
    sViewsWithIds.put(R.id.textView07, 21);
    sViewsWithIds.put(R.id.textView06, 22);
    sViewsWithIds.put(R.id.textView05, 23);
    sViewsWithIds.put(R.id.textView04, 24);
    sViewsWithIds.put(R.id.textView03, 25);
    sViewsWithIds.put(R.id.textView02, 26);
    sViewsWithIds.put(R.id.textView01, 27);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Starts at -1, with every bit set, so hasPendingBindings is already true before the constructor
   * calls invalidateAll; after that, bit 0x1 is the only bit this class sets.
   */
  private long mDirtyFlags = -1L;

  public CustomGouuExplanatoryNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private CustomGouuExplanatoryNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed. The numbered views come in reverse slot
    // order: textView01 is slot 27 and textView12 is slot 16, while view01 is slot 15 and view13
    // is slot 3, matching the ids put in the static block.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Resets the root's tag once mapBindings has finished locating the views.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so later lookups on that root return this instance.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of OR-ing into them; bit 0x1 is enough because
        // executeBindings writes to no view.
        mDirtyFlags = 0x1L;
    }
    // Schedules an executeBindings pass instead of running it now.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and reports it as set, while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing the flags under the lock makes hasPendingBindings return false; after that
        // there is nothing to apply.
        mDirtyFlags = 0;
    }
  }

}
