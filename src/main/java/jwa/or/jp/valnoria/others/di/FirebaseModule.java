/*
 * Hilt module for the singleton component that exposes FirebaseManager through one shared module
 * INSTANCE and a private constructor.
 */
package jwa.or.jp.valnoria.others.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import dagger.Module;

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager;

import kotlin.Metadata;

@Module
@Metadata
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class FirebaseModule {
    public static final FirebaseModule INSTANCE = new FirebaseModule();
    
    private FirebaseModule() {
        super();
    }
    
    public final FirebaseManager provideFirebaseManager() {
        // Hands back whatever FirebaseManager.Companion.getInstance returns rather than
        // constructing a manager itself.
        return FirebaseManager.Companion.getInstance();
    }
}
