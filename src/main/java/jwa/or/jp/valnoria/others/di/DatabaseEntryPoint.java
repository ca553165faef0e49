/*
 * Hilt entry point on the singleton component, letting code outside injection fetch the database
 * and two repositories directly.
 */
package jwa.or.jp.valnoria.others.di;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;

import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository;

import jwa.or.jp.valnoria.others.model.repository.application.ForcedUpdateVersionRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlin.Metadata;

@Metadata
@EntryPoint
@InstallIn(SingletonComponent.class)
public abstract interface DatabaseEntryPoint {
    
    public abstract MyRoomDatabase getDatabase();
    
    /**
     * Yields the component's AppearanceStateRepository binding.
     */
    public abstract AppearanceStateRepository getForecastRepository();
    
    /**
     * Yields the component's ForcedUpdateVersionRepository binding.
     */
    public abstract ForcedUpdateVersionRepository getWidgetRepository();
}
