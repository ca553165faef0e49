/*
 * Builds a ButtonSettingsManager from a Context. The get method takes the value from
 * contextProvider, casts it to Context and passes it to provide, which makes a new manager on
 * every call with no caching.
 */
package provider;

import android.content.Context;

import dagger.internal.e;
import dagger.internal.h_2;
import dagger.internal.u_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e
@x_2
@y_2
public final
class ContextFactory
        implements h_2<ButtonSettingsManager> {

    private u_2
        contextProvider;

    public static ButtonSettingsManager provide(final Context context){
        return new ButtonSettingsManager(context);
    }

    @Override public ButtonSettingsManager get() {
        return provide((Context) this.contextProvider.get());
    }

}
