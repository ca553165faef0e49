/*
 * Binds the shared FlagRepository logic to the SHOW_CURRENT_LOCATION_TAB flag type behind the
 * ShowCurrentLocationTabFlagRepository interface.
 */
package jwa.or.jp.valnoria.data.repository.flag;

import jwa.or.jp.valnoria.data.db.room.flag.FlagType;

import unnamed.ShowCurrentLocationTabFlagRepository;

public final class ShowCurrentLocationTabFlagRepositoryImpl extends FlagRepository implements ShowCurrentLocationTabFlagRepository {

    public ShowCurrentLocationTabFlagRepositoryImpl() {
        super(null, FlagType.SHOW_CURRENT_LOCATION_TAB, 1, null);
    }

}
