/*
 * Base activity that wires the widget configuration screen into a generated dependency component.
 * Its constructor registers a context-available listener. A component holder is created lazily
 * under a lock, told about onCreate and onDestroy, and used to answer getComponent. The default
 * ViewModel factory is wrapped so ViewModels can be built through that component.
 */
package jwa.or.jp.valnoria.widget;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentHolder;
import unnamed.GeneratedComponentProvider;
import unnamed.ViewModelFactoryProvider;
import unnamed.WidgetConfigContextAvailableListener;

public abstract class Hilt_WidgetConfigActivity extends AppCompatActivity implements GeneratedComponentProvider {
    /**
     * The field is volatile so the unlocked first null check in getComponentManager sees a fully
     * built holder published by another thread.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Starts false. Nothing in this class reads or sets it afterwards.
     */
    public boolean injected = false;

    public Hilt_WidgetConfigActivity() {
        // The cast means any concrete subclass must be a WidgetConfigActivity, otherwise
        // construction throws ClassCastException. Registering here ensures the listener is in
        // place before onCreate runs.
        addOnContextAvailableListener(new WidgetConfigContextAvailableListener((WidgetConfigActivity) this));
    }

    /**
     * コンポーネントマネージャを取得します。
     * 遅延ロードやダブルチェックロッキングの仕組みを含みます。
     *
     * @return このアクティビティで使用するコンポーネントマネージャ
     */
    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a holder.
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * コンポーネントマネージャが保持するコンポーネントを返します。
     *
     * @return コンポーネント
     */
    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    /**
     * デフォルトの ViewModelProvider.Factory を ViewModelFactoryProvider でラップして返します。
     *
     * @return ラップしたファクトリ
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * アクティビティ生成時にコンポーネントマネージャへ通知します。
     *
     * @param savedInstanceState 復元状態
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityComponentHolder manager = getComponentManager();
        // The holder is notified only after the superclass onCreate has finished.
        manager.onActivityCreated();
    }


    /**
     * アクティビティ破棄時にコンポーネントマネージャへ通知します。
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The holder is notified after the superclass teardown, using the same lazily created
        // instance.
        getComponentManager().onActivityDestroyed();
    }
}
