package jwa.or.jp.valnoria.data.infra.datastore;

import android.content.Context;

import unnamed.mu5;

public final class PreferencesDataStoreAccessor_Factory implements mu5 {
    private final mu5 contextProvider;

    private PreferencesDataStoreAccessor_Factory(mu5 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesDataStoreAccessor_Factory create(mu5 contextProvider) {
        return new PreferencesDataStoreAccessor_Factory(contextProvider);
    }

    public static PreferencesDataStoreAccessor newInstance(Context context) {
        return new PreferencesDataStoreAccessor(context);
    }

    /**
     * Each call builds a new accessor; a provider that yields something other than a Context fails
     * here with ClassCastException.
     */
    @Override
    public PreferencesDataStoreAccessor get() {
        return newInstance((Context) contextProvider.get());
    }
}
