package jwa.or.jp.valnoria.others.model.repository.flag;

import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ShowCurrentLocationTabFlagRepository extends FlagRepository {

    public static final int $stable = 8;

    /**
     * Only instance tied to SHOW_CURRENT_LOCATION_TAB; keeping the constructor private stops
     * duplicate repositories for this one flag.
     */
    @NotNull
    public static final ShowCurrentLocationTabFlagRepository INSTANCE = new ShowCurrentLocationTabFlagRepository();

    private ShowCurrentLocationTabFlagRepository() {
        super(null, FlagType.SHOW_CURRENT_LOCATION_TAB, 1, null);
    }
}
