/*
 * Provider that makes a new NetworkInterfaceRepositoryImpl from the wrapped provider's current
 * Context on each get() call. create is the only public way to build the factory, and newInstance
 * skips the provider when a Context is already at hand.
 */
package jwa.or.jp.valnoria.data.repository.network;

import android.content.Context;

import dagger.internal.Provider;

public final class NetworkInterfaceRepositoryImpl_Factory implements Provider<NetworkInterfaceRepositoryImpl> {

    private final Provider<Context> contextProvider;

    private NetworkInterfaceRepositoryImpl_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static NetworkInterfaceRepositoryImpl_Factory create(Provider<Context> provider) {
        return new NetworkInterfaceRepositoryImpl_Factory(provider);
    }

    public static NetworkInterfaceRepositoryImpl newInstance(Context context) {
        return new NetworkInterfaceRepositoryImpl(context);
    }

    @Override
    public NetworkInterfaceRepositoryImpl get() {
        return newInstance(contextProvider.get());
    }
}
