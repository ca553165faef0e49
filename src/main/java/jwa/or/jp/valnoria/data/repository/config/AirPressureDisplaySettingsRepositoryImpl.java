/*
 * Stores whether air pressure should be displayed as one boolean in the SharedPreferences of
 * AirPressureDisplaySettingsManager, and maps it to and from AirPressureDisplayState. Reads,
 * writes and the delete all hold the manager's monitor while touching those preferences, so they
 * do not interleave with one another or with other code that locks the same manager. Each method
 * returns its value directly as Object: the state, Unit.a after a write, or a t96 wrapping any
 * thrown error.
 */
package jwa.or.jp.valnoria.data.repository.config;

import android.content.SharedPreferences;

import unnamed.AirPressureDisplaySettingsManager;
import unnamed.AirPressureDisplaySettingsRepository;
import unnamed.AirPressureDisplayState;
import unnamed.IllegalStateHandler;
import unnamed.t96;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AirPressureDisplaySettingsRepositoryImpl implements AirPressureDisplaySettingsRepository {
    private final AirPressureDisplaySettingsManager airPressureDisplaySettingsManager;

    public AirPressureDisplaySettingsRepositoryImpl(final AirPressureDisplaySettingsManager airPressureDisplaySettingsManager) {
        this.airPressureDisplaySettingsManager = airPressureDisplaySettingsManager;
    }

    @Override
    public Object delete_IoAF18A(final Continuation<? super Result> continuation) {
        try {
            final AirPressureDisplaySettingsManager manager = this.airPressureDisplaySettingsManager;
            synchronized (manager) {
                final SharedPreferences sharedPreferences = manager.sharedPreferences;

                // clear() empties every key in this preferences file, not only the display flag;
                // apply changes the in-memory values at once and writes them to disk in the
                // background.
                final SharedPreferences.Editor editor = sharedPreferences.edit().clear();
                editor.apply();
            }
            return Unit.a;
        } catch (final Throwable e) {
            return new t96(e);
        }
    }

    @Override
    public Object read_IoAF18A(final Continuation<? super Result> continuation) {
        try {
            AirPressureDisplayState state;
            boolean isEnabled;
            final AirPressureDisplaySettingsManager manager = this.airPressureDisplaySettingsManager;

            synchronized (manager) {
                // A missing key reads as true, so after delete the state is NEED_DISPLAY.
                isEnabled = manager.sharedPreferences.getBoolean("isEnabledDisplayAirPressure", true);
            }

            if (!isEnabled) {
                state = AirPressureDisplayState.NO_NEED_DISPLAY;
            } else {
                state = AirPressureDisplayState.NEED_DISPLAY;
            }

            return state;
        } catch (final Throwable e) {
            return new t96(e);
        }
    }

    @Override
    public Object update_gIAlu_s(final AirPressureDisplayState state, final Continuation<? super Result> continuation) {
        final boolean enabled;
        // The switch sits outside the try, so a null state throws NullPointerException to the
        // caller instead of becoming a t96; any unlisted value calls onUnexpectedBranch and
        // returns null without writing.
        switch (state) {
            case NEED_DISPLAY:
                enabled = true;
                break;
            case NO_NEED_DISPLAY:
                enabled = false;
                break;
            default:
                IllegalStateHandler.onUnexpectedBranch();
                return null;
        }

        final boolean isEnabled = enabled;

        try {
            final AirPressureDisplaySettingsManager manager = this.airPressureDisplaySettingsManager;
            synchronized (manager) {
                final SharedPreferences sharedPreferences = manager.sharedPreferences;

                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isEnabledDisplayAirPressure", isEnabled);
                editor.apply();
            }
            return Unit.a;
        } catch (final Throwable e) {
            return new t96(e);
        }
    }
}
