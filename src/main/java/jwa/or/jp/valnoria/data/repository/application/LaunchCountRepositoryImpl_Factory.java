package jwa.or.jp.valnoria.data.repository.application;

import jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingDao;
import jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingDao;

import unnamed.mu5;

public final class LaunchCountRepositoryImpl_Factory implements mu5 {
    private final mu5 allVersionNobDaoProvider;
    private final mu5 eachVersionNobDaoProvider;

    private LaunchCountRepositoryImpl_Factory(
            mu5 allVersionNobDaoProvider,
            mu5 eachVersionNobDaoProvider
    ) {
        this.allVersionNobDaoProvider = allVersionNobDaoProvider;
        this.eachVersionNobDaoProvider = eachVersionNobDaoProvider;
    }

    public static LaunchCountRepositoryImpl_Factory create(
            mu5 allVersionNobDaoProvider,
            mu5 eachVersionNobDaoProvider
    ) {
        // The all-version provider must come first; swapping the two DAO providers compiles, since
        // both are mu5, but fails with ClassCastException in get().
        return new LaunchCountRepositoryImpl_Factory(allVersionNobDaoProvider, eachVersionNobDaoProvider);
    }

    public static LaunchCountRepositoryImpl newInstance(
            AllVersionNumberOfBootingDao allVersionNobDao,
            EachVersionNumberOfBootingDao eachVersionNobDao
    ) {
        return new LaunchCountRepositoryImpl(allVersionNobDao, eachVersionNobDao);
    }

    /**
     * Each call asks both providers again and returns a new repository.
     */
    @Override
    public LaunchCountRepositoryImpl get() {
        return newInstance((AllVersionNumberOfBootingDao) allVersionNobDaoProvider.get(),
                (EachVersionNumberOfBootingDao) eachVersionNobDaoProvider.get());
    }
}
