package jwa.or.jp.valnoria.data.location;

import android.content.Context;

import unnamed.mu5;

public final class FusedLocationClient_Factory implements mu5 {
    private final mu5 contextProvider;

    private FusedLocationClient_Factory(mu5 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FusedLocationClient_Factory create(mu5 contextProvider) {
        return new FusedLocationClient_Factory(contextProvider);
    }

    public static FusedLocationClient newInstance(Context context) {
        return new FusedLocationClient(context);
    }

    /**
     * Returns a new FusedLocationClient on every call; a provider that yields anything but a
     * Context fails here with ClassCastException.
     */
    @Override
    public FusedLocationClient get() {
        return newInstance((Context) contextProvider.get());
    }
}
