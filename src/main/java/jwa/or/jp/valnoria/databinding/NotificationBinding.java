/*
 * Binds the views of the notification layout, a RelativeLayout with text views for title, two
 * subtexts and time, and four image views. The static factories inflate that layout or accept an
 * existing view whose tag names it, and then build the binding. The constructor resolves every
 * view in one mapBindings pass, keeps them in final fields and marks the binding dirty. Apart from
 * that, only the dirty flags change: invalidateAll sets them, executeBindings clears them, and no
 * variable or field observer is ever accepted.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public class NotificationBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 in the mapBindings array, in layout order. Slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_large_icon, 1);
        sViewsWithIds.put(R.id.notification_title, 2);
        sViewsWithIds.put(R.id.notification_subtext1, 3);
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.notification_subtext2, 5);
        sViewsWithIds.put(R.id.notification_time, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.notification_dice_image, 8);
    }

    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView4;
    /**
     * Private because the root is reached through the binding's root view, not through its own
     * field.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set, so the binding counts as pending from the moment it is created until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ImageView notificationDiceImage;
    public final android.widget.ImageView notificationLargeIcon;
    public final android.widget.TextView notificationSubtext1;
    public final android.widget.TextView notificationSubtext2;
    public final android.widget.TextView notificationTime;
    public final android.widget.TextView notificationTitle;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are the root plus eight ids. For example, R.id.notification_dice_image was
        // put at 8, so bindings[8] becomes notificationDiceImage.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[7];
        this.imageView4 = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removing the layout tag means bind rejects this root if called on it again.
        this.mboundView0.setTag(null);
        this.notificationDiceImage = (android.widget.ImageView) bindings[8];
        this.notificationLargeIcon = (android.widget.ImageView) bindings[1];
        this.notificationSubtext1 = (android.widget.TextView) bindings[3];
        this.notificationSubtext2 = (android.widget.TextView) bindings[5];
        this.notificationTime = (android.widget.TextView) bindings[6];
        this.notificationTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so it can't interleave with the read-and-reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags without touching any view, so a rebind only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NotificationBinding)DataBindingUtil.<NotificationBinding>inflate(inflater, R.layout.notification, root, attachToRoot, bindingComponent);
    }
    public static NotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root is not attached anywhere. bind still checks its
        // tag before wrapping it.
        return bind(inflater.inflate(R.layout.notification, null, false), bindingComponent);
    }
    public static NotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag exactly. A view from another layout, or a
        // null tag, throws with the tag it found.
        if (!"layout/notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationBinding(bindingComponent, view);
    }
}
