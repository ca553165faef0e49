package jwa.or.jp.valnoria.data.authenticator;

import jwa.or.jp.valnoria.data.datasource.SecureDataSource;
import jwa.or.jp.valnoria.data.datasource.remote.AuthenticationDataSource;

import unnamed.mu5;

public final class TenkiJPAccountAuthenticatorImpl_Factory implements mu5 {
    private final mu5 authDataSourceProvider;
    private final mu5 secureDataSourceProvider;

    private TenkiJPAccountAuthenticatorImpl_Factory(mu5 authDataSourceProvider, mu5 secureDataSourceProvider) {
        this.authDataSourceProvider = authDataSourceProvider;
        this.secureDataSourceProvider = secureDataSourceProvider;
    }

    /**
     * Only stores the two fields without calling get() on them, so nothing is built until get()
     * runs.
     */
    public static TenkiJPAccountAuthenticatorImpl_Factory create(mu5 authDataSourceProvider, mu5 secureDataSourceProvider) {
        return new TenkiJPAccountAuthenticatorImpl_Factory(authDataSourceProvider, secureDataSourceProvider);
    }

    public static TenkiJPAccountAuthenticatorImpl newInstance(AuthenticationDataSource authDataSource, SecureDataSource secureDataSource) {
        return new TenkiJPAccountAuthenticatorImpl(authDataSource, secureDataSource);
    }

    @Override
    public TenkiJPAccountAuthenticatorImpl get() {
        // Each call asks both fields for a fresh value and builds a new
        // TenkiJPAccountAuthenticatorImpl; a value of the wrong type fails here with
        // ClassCastException, not in create().
        return newInstance((AuthenticationDataSource) this.authDataSourceProvider.get(), (SecureDataSource) this.secureDataSourceProvider.get());
    }
}
