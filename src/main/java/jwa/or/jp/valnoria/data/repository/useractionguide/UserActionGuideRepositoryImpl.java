/*
 * Keeps on or off flags for user action guides in the private SharedPreferences file named
 * "user_action_guide". Both read_gIAlu_s and update_gIAlu_s turn a UserActionGuideKey into a
 * preference name through getPreferenceKey, then open that same file. Reading builds a
 * UserActionGuideState, and updating writes true or removes the entry. Any Throwable inside either
 * method is caught and returned as a t96 rather than thrown, so the Object result is the state or
 * Unit.a on success and a t96 on failure.
 */
package jwa.or.jp.valnoria.data.repository.useractionguide;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.IllegalStateHandler;
import unnamed.UserActionGuideKey;
import jwa.or.jp.valnoria.others.model.repository.useractionguide.UserActionGuideRepository;
import unnamed.UserActionGuideState;
import unnamed.t96;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserActionGuideRepositoryImpl implements UserActionGuideRepository {

    private final Context context;

    public UserActionGuideRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * Only CURRENT_LOCATION_ALWAYS_ENABLED_APPEAL maps to a preference name. Any other key goes to
     * IllegalStateHandler.handle(), and if that returns, the method returns null.
     */
    private String getPreferenceKey(UserActionGuideKey key) {
        switch(key) {
            case CURRENT_LOCATION_ALWAYS_ENABLED_APPEAL: return "userActionGuideCurrentLocationAlwaysEnabledAppeal";
            default: IllegalStateHandler.handle();
        }
        return null;
    }

    @Override
    public Object read_gIAlu_s(UserActionGuideKey key, Continuation<? super Result> continuation) {
        try {
            String preferenceKey = getPreferenceKey(key);
            Context context = this.context;
            SharedPreferences preferences = context.getSharedPreferences("user_action_guide", Context.MODE_PRIVATE);
            // An absent entry reads as false. So a guide that was never updated, or whose entry
            // update_gIAlu_s removed, comes back with enabled false.
            boolean enabled = preferences.getBoolean(preferenceKey, false);
            return new UserActionGuideState(key, enabled);
        } catch (Throwable throwable) {
            // Failures from the key lookup or from SharedPreferences end up here, and the caller
            // receives this t96 instead of an exception.
            return new t96(throwable);
        }
    }

    @Override
    public Object update_gIAlu_s(UserActionGuideState state, Continuation<? super Result> continuation) {
        try {
            // An enabled state stores true. A disabled state takes the branch below, which leaves
            // no entry, and read_gIAlu_s reports that as false anyway.
            if (state.enabled) {
                String key = getPreferenceKey(state.key);
                Context context = this.context;
                SharedPreferences preferences = context.getSharedPreferences("user_action_guide", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(key, true);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a read_gIAlu_s right after this sees the new value.
                editor.apply();
            } else {
                // A disabled guide is stored by removing its key.
                String key = getPreferenceKey(state.key);
                Context context = this.context;
                SharedPreferences preferences = context.getSharedPreferences("user_action_guide", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove(key);
                editor.apply();
            }

            // Unit.a is returned only when the write path completes without a Throwable. Otherwise
            // the catch below returns a t96.
            return Unit.a;
        } catch (Throwable throwable) {
            return new t96(throwable);
        }
    }

}
