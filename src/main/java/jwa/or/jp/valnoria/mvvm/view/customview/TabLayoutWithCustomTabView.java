/*
 * Supplies tab views for a TabLayout, choosing between a default text layout and a caller-chosen
 * data-binding layout. newTab() inflates the view, and addTab() then gives a registered listener
 * the chance to bind data to it. The layout id and the listener are plain fields read at call
 * time, so both must be set before tabs are created and added.
 */
package jwa.or.jp.valnoria.mvvm.view.customview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import jwa.or.jp.valnoria.R;

public class TabLayoutWithCustomTabView extends TabLayout {

    private static final String TAG = TabLayoutWithCustomTabView.class.getSimpleName();

    public interface BindingListener {
        Tab startBinding(Tab tab, int position);
    }

    final int defLayoutId = R.layout.design_layout_tab_text;
    int layoutId = 0;     // 0 の場合はタブにTextView
    BindingListener bindingListener = null;

    public TabLayoutWithCustomTabView(final Context context) {
        super(context);
    }

    public TabLayoutWithCustomTabView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutWithCustomTabView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads layoutId on each call, so changing it affects only tabs created afterwards; 0 selects
     * the default text layout, and any other id is inflated through data binding without a parent.
     */
    @Override
    @NonNull
    public Tab newTab() {
        final Tab tab = super.newTab();
        final View tabView;
        if (layoutId == 0) {
            tabView = inflate(getContext(), R.layout.design_layout_tab_text, null);
            tab.setCustomView(tabView);
        } else {
            final ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()), layoutId, null, false);
            tab.setCustomView(binding.getRoot());
        }
        return tab;
    }

    /**
     * The listener is called only when the tab's custom view carries a binding, which holds for
     * views inflated through data binding in newTab(); a view from the plain inflate has none, so
     * nothing is called.
     */
    @Override
    public void addTab(@NonNull final Tab tab, final int position, final boolean setSelected) {
        super.addTab(tab, position, setSelected);
        final View v = tab.getCustomView();
        if (v != null) {
            final ViewDataBinding binding = DataBindingUtil.getBinding(v);
            if (binding != null && bindingListener != null) {
                bindingListener.startBinding(tab, position);
            }
        }
    }

    public void setLayoutId(final int layoutId) {
        this.layoutId = layoutId;
    }

    public void setBindingListener(final BindingListener bindingListener) {
        this.bindingListener = bindingListener;
    }
}
