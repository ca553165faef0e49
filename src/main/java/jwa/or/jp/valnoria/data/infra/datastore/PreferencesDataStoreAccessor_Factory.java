/*
 * Dagger factory for PreferencesDataStoreAccessor: get takes a Context from the stored provider,
 * casts it, and passes it to newInstance, which constructs a new accessor on every call.
 */
package jwa.or.jp.valnoria.data.infra.datastore;

import android.content.Context;

import dagger.internal.Factory;

public final class PreferencesDataStoreAccessor_Factory implements Factory {
    private final Factory contextProvider;

    private PreferencesDataStoreAccessor_Factory(Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesDataStoreAccessor_Factory create(Factory contextProvider) {
        return new PreferencesDataStoreAccessor_Factory(contextProvider);
    }

    public static PreferencesDataStoreAccessor newInstance(Context context) {
        return new PreferencesDataStoreAccessor(context);
    }

    @Override
    public PreferencesDataStoreAccessor get() {
        // A provider that yields anything other than a Context fails here with ClassCastException.
        return newInstance((Context) contextProvider.get());
    }
}
