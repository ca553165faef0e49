/*
 * Dagger factory for FusedLocationClient: each get reads a Context from the provider given to
 * create and builds a new client through newInstance.
 */
package jwa.or.jp.valnoria.data.location;

import android.content.Context;

import dagger.internal.Factory;

public final class FusedLocationClient_Factory implements Factory {
    private final Factory contextProvider;

    private FusedLocationClient_Factory(Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FusedLocationClient_Factory create(Factory contextProvider) {
        return new FusedLocationClient_Factory(contextProvider);
    }

    /**
     * Can be called directly to build a client without going through a provider.
     */
    public static FusedLocationClient newInstance(Context context) {
        return new FusedLocationClient(context);
    }

    @Override
    public FusedLocationClient get() {
        return newInstance((Context) contextProvider.get());
    }
}
