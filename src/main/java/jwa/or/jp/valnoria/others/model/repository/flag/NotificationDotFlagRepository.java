package jwa.or.jp.valnoria.others.model.repository.flag;

import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class NotificationDotFlagRepository extends FlagRepository {

    public static final int $stable = 8;

    /**
     * The one shared repository for DRAWER_BUTTON_NOTIFICATION_DOT; callers cannot construct
     * another because the constructor is private.
     */
    @NotNull
    public static final NotificationDotFlagRepository INSTANCE = new NotificationDotFlagRepository();

    private NotificationDotFlagRepository() {
        super(null, FlagType.DRAWER_BUTTON_NOTIFICATION_DOT, 1, null);
    }
}
