/*
 * Builds UpdateRainCloudPushPointWorker instances from the runtime context and worker parameters
 * plus seven dependencies, each from its own provider. get resolves all seven on every call and
 * hands them to newInstance. newInstance passes them to the worker constructor in a fixed order.
 * Nothing is cached between calls, so each worker gets whatever instances the providers return at
 * that moment.
 */
package jwa.or.jp.valnoria.others.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.StopCurrentLocationRainCloudPushUseCase;
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateGeofenceUseCase;
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository;
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository;
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateRainCloudPushPointWorkerCreator {
   /**
    * Supplies the StopCurrentLocationRainCloudPushUseCase passed as the third constructor
    * argument.
    */
   private Provider pushPointUseCaseProvider;
   /**
    * Supplies the UpdateGeofenceUseCase passed as the fourth constructor argument.
    */
   private Provider settingsUseCaseProvider;
   private Provider detailLocationRepositoryProvider;
   private Provider fcmSettingsRepositoryProvider;
   private Provider locationRepositoryProvider;
   private Provider retryStatusRepositoryProvider;
   private Provider pointTypeRepositoryProvider;

   /**
    * All seven dependencies have distinct types, so a swapped argument fails to compile instead of
    * wiring the wrong object.
    */
   public static UpdateRainCloudPushPointWorker newInstance(Context appContext, WorkerParameters params, StopCurrentLocationRainCloudPushUseCase pushPointUseCase, UpdateGeofenceUseCase settingsUseCase, DetailLocationDataRepository detailLocationRepository, FcmRainCloudSettingsDataRepository fcmSettingsRepository, LocationRepository locationRepository, CurrentLocationRainCloudPushRetryStatusRepository retryStatusRepository, RainCloudPushPointTypeRepository pointTypeRepository) {
      return new UpdateRainCloudPushPointWorker(appContext, params, pushPointUseCase, settingsUseCase, detailLocationRepository, fcmSettingsRepository, locationRepository, retryStatusRepository, pointTypeRepository);
   }

   public UpdateRainCloudPushPointWorker get(Context appContext, WorkerParameters params) {
      // Each provider's untyped result is cast to its parameter type, so a provider bound to
      // another type fails here with ClassCastException.
      return newInstance(appContext, params, (StopCurrentLocationRainCloudPushUseCase)this.pushPointUseCaseProvider.get(), (UpdateGeofenceUseCase)this.settingsUseCaseProvider.get(), (DetailLocationDataRepository)this.detailLocationRepositoryProvider.get(), (FcmRainCloudSettingsDataRepository)this.fcmSettingsRepositoryProvider.get(), (LocationRepository)this.locationRepositoryProvider.get(), (CurrentLocationRainCloudPushRetryStatusRepository)this.retryStatusRepositoryProvider.get(), (RainCloudPushPointTypeRepository)this.pointTypeRepositoryProvider.get());
   }
}
