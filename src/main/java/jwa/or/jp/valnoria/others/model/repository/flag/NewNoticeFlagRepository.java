package jwa.or.jp.valnoria.others.model.repository.flag;

import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class NewNoticeFlagRepository extends FlagRepository {

    public static final int $stable = 8;

    /**
     * Use INSTANCE everywhere; the private constructor means no second repository exists for
     * NEW_NOTICE_FLAG.
     */
    @NotNull
    public static final NewNoticeFlagRepository INSTANCE = new NewNoticeFlagRepository();

    private NewNoticeFlagRepository() {
        super(null, FlagType.NEW_NOTICE_FLAG, 1, null);
    }
}
