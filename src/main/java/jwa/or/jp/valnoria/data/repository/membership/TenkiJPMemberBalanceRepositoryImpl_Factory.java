/*
 * Provider that builds a new TenkiJPMemberBalanceRepositoryImpl on each get() call, pulling a
 * MembershipBalanceDataApi from the wrapped provider every time. Its constructor is private, so
 * create is the only public way to make the factory.
 */
package jwa.or.jp.valnoria.data.repository.membership;

import jwa.or.jp.valnoria.data.api.each.MembershipBalanceDataApi;

import dagger.internal.Provider;

public final class TenkiJPMemberBalanceRepositoryImpl_Factory implements Provider<TenkiJPMemberBalanceRepositoryImpl> {
    private final Provider<MembershipBalanceDataApi> membershipBalanceDataApiProvider;

    private TenkiJPMemberBalanceRepositoryImpl_Factory(Provider<MembershipBalanceDataApi> provider) {
        this.membershipBalanceDataApiProvider = provider;
    }

    @Override
    public TenkiJPMemberBalanceRepositoryImpl get() {
        return newInstance(this.membershipBalanceDataApiProvider.get());
    }

    public static TenkiJPMemberBalanceRepositoryImpl_Factory create(Provider<MembershipBalanceDataApi> provider) {
        return new TenkiJPMemberBalanceRepositoryImpl_Factory(provider);
    }

    /**
     * Skips the provider and wires the given balance API straight into the constructor.
     */
    public static TenkiJPMemberBalanceRepositoryImpl newInstance(MembershipBalanceDataApi membershipBalanceDataApi) {
        return new TenkiJPMemberBalanceRepositoryImpl(membershipBalanceDataApi);
    }
}
