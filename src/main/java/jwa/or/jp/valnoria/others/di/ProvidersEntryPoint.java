/*
 * Hilt entry point on the singleton component that lets non-injected code obtain a
 * MemberAuthenticator and a WeatherForecastRepository.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import auth.MemberAuthenticator;

import jwa.or.jp.valnoria.others.model.repository.weatherforecast.WeatherForecastRepository;

import kotlin.Metadata;

@Metadata
@EntryPoint
@InstallIn(SingletonComponent.class)
public abstract interface ProvidersEntryPoint {
    
    /**
     * Returns the component's MemberAuthenticator binding.
     */
    public abstract MemberAuthenticator getLocationRepository();
    
    public abstract WeatherForecastRepository getInfoRepository();
}
