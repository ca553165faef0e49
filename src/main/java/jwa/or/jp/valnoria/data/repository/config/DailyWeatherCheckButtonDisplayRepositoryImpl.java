/*
 * Exposes whether a daily weather check button should show, mapping
 * DailyWeatherCheckButtonDisplayState to a boolean held by DailyWeatherCheckButtonSettingsManager.
 * read takes the manager's monitor to read the flag from its SharedPreferences, while update
 * leaves the storage to the manager's setEnabled. Both return their outcome directly as Object,
 * with a t96 wrapping any thrown error.
 */
package jwa.or.jp.valnoria.data.repository.config;

import unnamed.DailyWeatherCheckButtonDisplayRepository;
import unnamed.DailyWeatherCheckButtonDisplayState;
import unnamed.DailyWeatherCheckButtonSettingsManager;
import kotlin.NoWhenBranchMatchedException;
import unnamed.t96;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DailyWeatherCheckButtonDisplayRepositoryImpl implements DailyWeatherCheckButtonDisplayRepository {
    private final DailyWeatherCheckButtonSettingsManager buttonSettingsManager;

    public DailyWeatherCheckButtonDisplayRepositoryImpl(final DailyWeatherCheckButtonSettingsManager buttonSettingsManager) {
        this.buttonSettingsManager = buttonSettingsManager;
    }

    @Override
    public Object read_IoAF18A(final Continuation<? super Result> continuation) {
        try {
            DailyWeatherCheckButtonDisplayState state;
            boolean isEnabled;
            final DailyWeatherCheckButtonSettingsManager manager = this.buttonSettingsManager;

            synchronized (manager) {
                // A missing key reads as true, so the button shows until it is turned off.
                isEnabled = manager.sharedPreferences.getBoolean("isEnabledDailyWeatherCheckButton", true);
            }

            if (!isEnabled) {
                state = DailyWeatherCheckButtonDisplayState.NO_NEED_DISPLAY;
            } else {
                state = DailyWeatherCheckButtonDisplayState.NEED_DISPLAY;
            }

            return state;
        } catch (final Throwable e) {
            return new t96(e);
        }
    }

    @Override
    public Object update_gIAlu_s(
            final DailyWeatherCheckButtonDisplayState state,
            final Continuation<? super Result> continuation
    ) {
        // Unlike the air pressure repository, the switch here is inside the try, so a null state
        // also comes back as a t96 rather than throwing.
        try {
            // Writes go through setEnabled rather than this class editing preferences directly. An
            // unexpected value throws NoWhenBranchMatchedException, which the catch turns into a failure result.
            switch (state) {
                case NEED_DISPLAY:
                    buttonSettingsManager.setEnabled(true);
                    break;
                case NO_NEED_DISPLAY:
                    buttonSettingsManager.setEnabled(false);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Unit.a is returned only after setEnabled returns without throwing.
            return Unit.a;
        } catch (final Throwable e) {
            return new t96(e);
        }
    }
}
