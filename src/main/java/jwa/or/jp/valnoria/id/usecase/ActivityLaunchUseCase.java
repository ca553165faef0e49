package jwa.or.jp.valnoria.id.usecase;

import android.app.Activity;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * Fixes UseCase3 to Activity and Unit.
 */
@Metadata
public interface ActivityLaunchUseCase extends UseCase3<Activity, Unit> {
}
