/*
 * Pushes one IndexViewData object onto the item's views: its index name goes to the label, its
 * visibility flag to the root FrameLayout, its click listener to the inner layout and its drawable
 * to the icon. setIndexViewData and onChangeIndexViewData record each change as a bit in
 * mDirtyFlags. executeBindings later copies and clears those bits under the lock, then updates
 * only the views whose mask overlaps the copied bits. The data object is observed through local
 * field slot 0, so property changes it reports arrive in onFieldChange without the caller setting
 * it again.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomIndexesItemBindingImpl extends CustomIndexesItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There is no id table, so mapBindings places the four bound views in slots 0 to 3 on its own.
    sViewsWithIds = null;
  }
  /**
   * Bit 0x1 means a new IndexViewData object, 0x2 to 0x10 mean single reported properties, and
   * 0x20 means a full invalidation; the value is -1 until the constructor runs.
   */
  private long mDirtyFlags = -1L;

  public CustomIndexesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CustomIndexesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0 for the observed IndexViewData. Binding slot 0 is the
    // root FrameLayout, which also serves as indexItemRootView.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Resets the tags on all four views once mapBindings has placed them.
    this.icon.setTag(null);
    this.indexItemInnerLayout.setTag(null);
    this.indexItemRootView.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 lies inside every view mask (0x29, 0x23, 0x25 and 0x31), so the next pass
        // rewrites all four views.
        mDirtyFlags = 0x20L;
    }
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
    boolean variableSet = true;
    // Id 33 is the only variable id accepted; any other id leaves the state as it is and returns
    // false.
    if (33 == variableId) {
      // An object of the wrong type for id 33 fails here with ClassCastException.
      setIndexViewData((jwa.or.jp.valnoria.model.data.IndexViewData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIndexViewData(@Nullable jwa.or.jp.valnoria.model.data.IndexViewData indexViewData) {
    // Moves the observer in slot 0 from the old object to the new one; passing null stops
    // observing.
    updateRegistration(0, indexViewData);
    this.mIndexViewData = indexViewData;
    synchronized(this) {
      // Bit 0x1 is part of every view mask, so any new object, including null, refreshes all four
      // views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, matching updateRegistration(0, ...) in
        // setIndexViewData.
        return onChangeIndexViewData((jwa.or.jp.valnoria.model.data.IndexViewData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIndexViewData(jwa.or.jp.valnoria.model.data.IndexViewData IndexViewData, int fieldId) {
    // fieldId 0 marks the whole object with the same bit that setting a new object uses. Each
    // other accepted id marks one bit: 61 sets 0x2 (visibility mask), 40 sets 0x4 (click-listener
    // mask), 31 sets 0x8 (label mask) and 19 sets 0x10 (icon mask).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 40) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 31) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // Ids not listed set no bit and return false, so no rebind is requested for them.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass, so it is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so every view in this pass sees the same object.
    jwa.or.jp.valnoria.model.data.IndexViewData indexViewData = mIndexViewData;
    android.graphics.drawable.Drawable iconIndexViewDataIconDrawable = null;
    int ifIndexViewDataIsVisibleVisibleGone = 0;
    android.view.View.OnClickListener indexViewDataOnClickListener = null;
    java.lang.String indexViewDataIndexName = null;
    boolean indexViewDataIsVisible = false;

    // Mask 0x3f covers every bit that a setter, an observer or invalidateAll can set.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x29L) != 0) {
        if (indexViewData != null) {
          // read indexViewData.indexName
          indexViewDataIndexName = indexViewData.getIndexName();
        }
      }
      if ((dirtyFlags & 0x23L) != 0) {

        // With null data the flag stays false, so the root view is set to GONE.
        if (indexViewData != null) {
          // read indexViewData.isVisible
          indexViewDataIsVisible = indexViewData.isVisible();
        }
        if((dirtyFlags & 0x23L) != 0) {
          if(indexViewDataIsVisible) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }

            // read indexViewData.isVisible ? View.VISIBLE : View.GONE
            ifIndexViewDataIsVisibleVisibleGone = ((indexViewDataIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x25L) != 0) {
        if (indexViewData != null) {
          // read indexViewData.onClickListener
          indexViewDataOnClickListener = indexViewData.getOnClickListener();
        }
      }
      if ((dirtyFlags & 0x31L) != 0) {
        if (indexViewData != null) {
          // read indexViewData.iconDrawable
          iconIndexViewDataIconDrawable = indexViewData.getIconDrawable();
        }
      }
    }
    // Each write below uses the same mask as the read above it, so a view is touched only when its
    // value was recomputed; with null data each view receives null.
    if ((dirtyFlags & 0x31L) != 0) {

      jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.icon, iconIndexViewDataIconDrawable);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      this.indexItemInnerLayout.setOnClickListener(indexViewDataOnClickListener);
    }
    if ((dirtyFlags & 0x23L) != 0) {

      this.indexItemRootView.setVisibility(ifIndexViewDataIsVisibleVisibleGone);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      // The library adapter compares the new text with the current text before setting it.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, indexViewDataIndexName);
    }
  }

}
