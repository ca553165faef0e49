/*
 * Dagger factory for LaunchCountRepositoryImpl, which takes two DAOs, an
 * AllVersionNumberOfBootingDao and an EachVersionNumberOfBootingDao. create keeps the providers in
 * that order. Each get pulls one DAO from each provider, casts them, and calls newInstance, so
 * every call constructs a new repository.
 */
package jwa.or.jp.valnoria.data.repository.application;

import jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingDao;
import jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingDao;

import dagger.internal.Factory;

public final class LaunchCountRepositoryImpl_Factory implements Factory {
    /**
     * Both fields are raw Factory, so their types are enforced only by the casts in get.
     */
    private final Factory allVersionNobDaoProvider;
    private final Factory eachVersionNobDaoProvider;

    private LaunchCountRepositoryImpl_Factory(
            Factory allVersionNobDaoProvider,
            Factory eachVersionNobDaoProvider
    ) {
        this.allVersionNobDaoProvider = allVersionNobDaoProvider;
        this.eachVersionNobDaoProvider = eachVersionNobDaoProvider;
    }

    public static LaunchCountRepositoryImpl_Factory create(
            Factory allVersionNobDaoProvider,
            Factory eachVersionNobDaoProvider
    ) {
        // The all-version provider must come first; swapping the two DAO providers compiles, since
        // both are Factory, but fails with ClassCastException in get().
        return new LaunchCountRepositoryImpl_Factory(allVersionNobDaoProvider, eachVersionNobDaoProvider);
    }

    /**
     * A direct construction path with typed arguments, usable without providers.
     */
    public static LaunchCountRepositoryImpl newInstance(
            AllVersionNumberOfBootingDao allVersionNobDao,
            EachVersionNumberOfBootingDao eachVersionNobDao
    ) {
        return new LaunchCountRepositoryImpl(allVersionNobDao, eachVersionNobDao);
    }

    @Override
    public LaunchCountRepositoryImpl get() {
        // The all-version DAO is read before the each-version one, matching the parameter order of
        // newInstance.
        return newInstance((AllVersionNumberOfBootingDao) allVersionNobDaoProvider.get(),
                (EachVersionNumberOfBootingDao) eachVersionNobDaoProvider.get());
    }
}
