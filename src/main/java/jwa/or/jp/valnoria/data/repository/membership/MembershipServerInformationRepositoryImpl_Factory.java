/*
 * Provider that creates a MembershipServerInformationRepositoryImpl from a provider of its data
 * API. get() asks the wrapped provider for the API on each call and passes it to newInstance, so
 * every call yields a new repository. Whether the API object itself is shared depends on the
 * provider passed to create.
 */
package jwa.or.jp.valnoria.data.repository.membership;

import jwa.or.jp.valnoria.data.api.each.MembershipServerInformationDataApi;

import dagger.internal.Provider;

public final class MembershipServerInformationRepositoryImpl_Factory implements Provider<MembershipServerInformationRepositoryImpl> {
    private final Provider<MembershipServerInformationDataApi> membershipServerInformationDataApiProvider;

    private MembershipServerInformationRepositoryImpl_Factory(Provider<MembershipServerInformationDataApi> provider) {
        this.membershipServerInformationDataApiProvider = provider;
    }

    @Override
    public MembershipServerInformationRepositoryImpl get() {
        return newInstance(this.membershipServerInformationDataApiProvider.get());
    }

    public static MembershipServerInformationRepositoryImpl_Factory create(Provider<MembershipServerInformationDataApi> provider) {
        return new MembershipServerInformationRepositoryImpl_Factory(provider);
    }

    /**
     * Usable without a factory when the API object is already built.
     */
    public static MembershipServerInformationRepositoryImpl newInstance(MembershipServerInformationDataApi membershipServerInformationDataApi) {
        return new MembershipServerInformationRepositoryImpl(membershipServerInformationDataApi);
    }
}
