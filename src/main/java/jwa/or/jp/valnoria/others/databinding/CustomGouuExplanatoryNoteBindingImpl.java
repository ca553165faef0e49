/*
 * Binds the explanatory-note layout without any data. A static table maps each view id to a slot
 * in the array that mapBindings fills from the inflated tree, and the constructor passes those
 * slots to the parent's view fields. Slot 0 is the root FrameLayout and slots 1 and 2 are the
 * labels. Slots 3 to 16 hold the plain views from view13 down to view00, and slots 17 to 29 the
 * text views from textView12 down to textView00. A single dirty bit is the only state, and
 * executeBindings just clears it, so the views never change after inflation.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;

public class CustomGouuExplanatoryNoteBindingImpl extends CustomGouuExplanatoryNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because no other layout is included in this one.
    sIncludes = null;
    // Worked example: R.id.view13 maps to 3, so bindings[3] reaches the constructor argument for
    // view13; a view whose id is missing here is not placed in the array.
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
    sViewsWithIds.put(R.id.view00, 16);
    sViewsWithIds.put(R.id.textView12, 17);
    sViewsWithIds.put(R.id.textView11, 18);
    sViewsWithIds.put(R.id.textView10, 19);
    sViewsWithIds.put(R.id.textView09, 20);
    sViewsWithIds.put(R.id.textView08, 21);
    sViewsWithIds.put(R.id.textView07, 22);
    sViewsWithIds.put(R.id.textView06, 23);
    sViewsWithIds.put(R.id.textView05, 24);
    sViewsWithIds.put(R.id.textView04, 25);
    sViewsWithIds.put(R.id.textView03, 26);
    sViewsWithIds.put(R.id.textView02, 27);
    sViewsWithIds.put(R.id.textView01, 28);
    sViewsWithIds.put(R.id.textView00, 29);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public CustomGouuExplanatoryNoteBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 30 is the array size: the root plus the 29 ids in the table (2 labels, 14 views and 13 text
    // views).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private CustomGouuExplanatoryNoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable slots, since nothing here is watched for changes.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[29]
        , (com.google.android.material.textview.MaterialTextView) bindings[28]
        , (com.google.android.material.textview.MaterialTextView) bindings[27]
        , (com.google.android.material.textview.MaterialTextView) bindings[26]
        , (com.google.android.material.textview.MaterialTextView) bindings[25]
        , (com.google.android.material.textview.MaterialTextView) bindings[24]
        , (com.google.android.material.textview.MaterialTextView) bindings[23]
        , (com.google.android.material.textview.MaterialTextView) bindings[22]
        , (com.google.android.material.textview.MaterialTextView) bindings[21]
        , (com.google.android.material.textview.MaterialTextView) bindings[20]
        , (com.google.android.material.textview.MaterialTextView) bindings[19]
        , (com.google.android.material.textview.MaterialTextView) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[17]
        , (android.view.View) bindings[16]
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
    // Clearing the tag and then tagging root with this binding lets a later lookup on root return
    // this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that a first bind pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that the writers use, so the check sees the latest flag value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
