/*
 * Abstract data-binding base for the main screen layout. It exposes the app bar, toolbar, drawer,
 * content and footer layouts, a scrim view, a ComposeView and a fragment container as public final
 * fields. It also holds a MainViewModel reference for subclasses to set. The subclass supplies
 * every view once through the constructor; after that, only viewModel can change.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import jwa.or.jp.valnoria.others.MainViewModel;

public abstract class MainContentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final View scrim;
    public final ComposeView composeView;
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout footerLayout;
    public final FragmentContainerView fragmentContainer;
    public final MaterialToolbar toolbar;
    /**
     * Protected so the implementing subclass can assign it through its variable setter. It stays
     * null until set.
     */
    protected MainViewModel viewModel;

    /**
     * コンストラクタ.
     *
     * @param bindingComponent DataBindingComponent
     * @param root             View
     * @param localFieldCount  Int
     * @param appBar           AppBarLayout
     * @param contentLayout    ConstraintLayout
     * @param scrim            View
     * @param composeView      ComposeView
     * @param drawerLayout     DrawerLayout
     * @param footerLayout     ConstraintLayout
     * @param fragmentContainer FragmentContainerView
     * @param toolbar          MaterialToolbar
     */
    protected MainContentBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ConstraintLayout contentLayout, View scrim, ComposeView composeView, DrawerLayout drawerLayout, ConstraintLayout footerLayout, FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
        // The bindingComponent and localFieldCount go to ViewDataBinding unchanged. Each view
        // argument is stored in the field of the same name, so a subclass must pass them in this
        // exact order.
        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.scrim = scrim;
        this.composeView = composeView;
        this.drawerLayout = drawerLayout;
        this.footerLayout = footerLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
