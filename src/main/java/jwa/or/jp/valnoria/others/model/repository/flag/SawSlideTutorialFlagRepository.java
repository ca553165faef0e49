package jwa.or.jp.valnoria.others.model.repository.flag;

import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SawSlideTutorialFlagRepository extends FlagRepository {

    public static final int $stable = 8;

    /**
     * Shared singleton for SAW_SLIDE_TUTORIAL; reach it through INSTANCE, since construction is
     * closed to other classes.
     */
    @NotNull
    public static final SawSlideTutorialFlagRepository INSTANCE = new SawSlideTutorialFlagRepository();

    private SawSlideTutorialFlagRepository() {
        super(null, FlagType.SAW_SLIDE_TUTORIAL, 1, null);
    }
}
