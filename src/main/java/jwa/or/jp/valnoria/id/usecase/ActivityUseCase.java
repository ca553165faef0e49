package jwa.or.jp.valnoria.id.usecase;

import android.app.Activity;

import kotlin.Metadata;
import kotlin.Q0_2;

/**
 * Fixes UseCase3 to Activity and Q0_2, but execute still accepts any Object.
 */
@Metadata
public interface ActivityUseCase extends UseCase3<Activity, Q0_2> {
}
