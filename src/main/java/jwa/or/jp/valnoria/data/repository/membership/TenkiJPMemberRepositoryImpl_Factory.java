/*
 * Provider that builds a new TenkiJPMemberRepositoryImpl on every get() call from three providers:
 * the user data API, the user data deleting API and the account authenticator. Each dependency is
 * fetched fresh from its provider on each call. create and newInstance take the three in that same
 * order.
 */
package jwa.or.jp.valnoria.data.repository.membership;

import jwa.or.jp.valnoria.data.api.each.TenkijpIDUserDataApi;
import jwa.or.jp.valnoria.data.api.each.delete.TenkijpIDUserDataDeletingApi;

import dagger.internal.Provider;
import jwa.or.jp.valnoria.others.data.authenticator.TenkiJPAccountAuthenticator;

public final class TenkiJPMemberRepositoryImpl_Factory implements Provider<TenkiJPMemberRepositoryImpl> {
    /**
     * The fields are declared in a different order from the constructor parameters. The
     * constructor, get() and newInstance all use the order data API, deleting API, authenticator,
     * so a change to one must be matched in the others.
     */
    private final Provider<TenkiJPAccountAuthenticator> tenkiJPAccountAuthenticatorProvider;
    private final Provider<TenkijpIDUserDataApi> tenkijpIDUserDataApiProvider;
    private final Provider<TenkijpIDUserDataDeletingApi> tenkiijpIDUserDataDeletingApiProvider;

    private TenkiJPMemberRepositoryImpl_Factory(Provider<TenkijpIDUserDataApi> provider, Provider<TenkijpIDUserDataDeletingApi> provider2, Provider<TenkiJPAccountAuthenticator> provider3) {
        this.tenkijpIDUserDataApiProvider = provider;
        this.tenkiijpIDUserDataDeletingApiProvider = provider2;
        this.tenkiJPAccountAuthenticatorProvider = provider3;
    }

    @Override
    public TenkiJPMemberRepositoryImpl get() {
        return newInstance(this.tenkijpIDUserDataApiProvider.get(), this.tenkiijpIDUserDataDeletingApiProvider.get(), this.tenkiJPAccountAuthenticatorProvider.get());
    }

    public static TenkiJPMemberRepositoryImpl_Factory create(Provider<TenkijpIDUserDataApi> provider, Provider<TenkijpIDUserDataDeletingApi> provider2, Provider<TenkiJPAccountAuthenticator> provider3) {
        return new TenkiJPMemberRepositoryImpl_Factory(provider, provider2, provider3);
    }

    public static TenkiJPMemberRepositoryImpl newInstance(TenkijpIDUserDataApi tenkijpIDUserDataApi, TenkijpIDUserDataDeletingApi tenkijpIDUserDataDeletingApi, TenkiJPAccountAuthenticator tenkiJPAccountAuthenticator) {
        return new TenkiJPMemberRepositoryImpl(tenkijpIDUserDataApi, tenkijpIDUserDataDeletingApi, tenkiJPAccountAuthenticator);
    }
}
