package jwa.or.jp.valnoria.others.model.repository.flag;

import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TermOfUseFlagRepository extends FlagRepository {

    public static final int $stable = 8;

    /**
     * Singleton bound to AGREE_TERM_OF_USE_V2; all callers share INSTANCE because the constructor
     * is private.
     */
    @NotNull
    public static final TermOfUseFlagRepository INSTANCE = new TermOfUseFlagRepository();

    private TermOfUseFlagRepository() {
        super(null, FlagType.AGREE_TERM_OF_USE_V2, 1, null);
    }
}
