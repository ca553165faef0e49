/*
 * Dagger factory that keeps two providers and, on each get(), pulls an AuthenticationDataSource
 * and a SecureDataSource from them to construct a new TenkiJPAccountAuthenticatorImpl. newInstance
 * lets callers pass already resolved values instead of providers.
 */
package jwa.or.jp.valnoria.data.authenticator;

import jwa.or.jp.valnoria.data.datasource.SecureDataSource;
import jwa.or.jp.valnoria.data.datasource.remote.AuthenticationDataSource;

import dagger.internal.Factory;

public final class TenkiJPAccountAuthenticatorImpl_Factory implements Factory {
    private final Factory authDataSourceProvider;
    private final Factory secureDataSourceProvider;

    private TenkiJPAccountAuthenticatorImpl_Factory(Factory authDataSourceProvider, Factory secureDataSourceProvider) {
        this.authDataSourceProvider = authDataSourceProvider;
        this.secureDataSourceProvider = secureDataSourceProvider;
    }

    public static TenkiJPAccountAuthenticatorImpl_Factory create(Factory authDataSourceProvider, Factory secureDataSourceProvider) {
        return new TenkiJPAccountAuthenticatorImpl_Factory(authDataSourceProvider, secureDataSourceProvider);
    }

    public static TenkiJPAccountAuthenticatorImpl newInstance(AuthenticationDataSource authDataSource, SecureDataSource secureDataSource) {
        return new TenkiJPAccountAuthenticatorImpl(authDataSource, secureDataSource);
    }

    @Override
    public TenkiJPAccountAuthenticatorImpl get() {
        // The raw Factory returns Object, so a provider that yields the wrong type fails here with
        // a ClassCastException, not at create().
        return newInstance((AuthenticationDataSource) this.authDataSourceProvider.get(), (SecureDataSource) this.secureDataSourceProvider.get());
    }
}
