/*
 * Concrete binding for the main screen layout. The public constructor has mapBindings fill an
 * eight-slot array from the view tree, with viewIdMap placing seven ids at slots 1 to 7 and the
 * DrawerLayout root at slot 0. The private constructor casts the slots into the base fields. The
 * view model arrives through setVariable or setViewModel, while dirtyFlags is set by invalidateAll
 * and cleared by executeBindings, which applies nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import jwa.or.jp.valnoria.others.AppResources;
import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.MainViewModel;

public class MainContentBindingImpl extends MainContentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots 1 to 7. The root view sits at slot 0 and needs no entry here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(AppResources.id.appBar, 1);
        viewIdMap.put(AppResources.id.toolbar, 2);
        viewIdMap.put(AppResources.id.footerLayout, 3);
        viewIdMap.put(AppResources.id.fragmentContainer, 4);
        viewIdMap.put(AppResources.id.contentLayout, 5);
        viewIdMap.put(AppResources.id.scrim, 6);
        viewIdMap.put(AppResources.id.composeView, 7);
    }

    /**
     * Starts at -1 so the binding counts as dirty until the first invalidateAll or
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * コンストラクタ.
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     */
    public MainContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 8 covers slot 0 plus the seven mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    /**
     * コンストラクタ.
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     * @param bindings Object[]
     */
    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers. For example,
        // drawerLayout is slot 0, the root, while contentLayout takes slot 5.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[5], (View) bindings[6], (ComposeView) bindings[7], (DrawerLayout) bindings[0], (ConstraintLayout) bindings[3], (FragmentContainerView) bindings[4], (MaterialToolbar) bindings[2]);

        // The drawer layout is the root here, so its tag is cleared after mapping instead of a
        // separate root field's.
        this.drawerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param viewModel MainViewModel
     */
    public void setViewModel(MainViewModel viewModel) {
        // Only stores the reference. dirtyFlags is left as it was and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike the other bindings, which use 1, this sets bit 0x2. Any nonzero value makes
            // hasPendingBindings report true.
            this.dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is handled: a non-MainViewModel value throws ClassCastException,
        // and any other id returns false to report it unhandled.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }

        return false;
    }
}
