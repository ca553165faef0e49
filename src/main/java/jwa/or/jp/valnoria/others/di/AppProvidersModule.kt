/*
 * Provides the app-wide singletons for authentication, local storage and billing through Hilt. The
 * authentication bindings combine the named MSAL providers with authority and scope strings read
 * from resources. The storage bindings wrap DAOs taken from the shared Room database. Billing is
 * bound to an adapter over the RevenueCat wrapper object.
 */
package jwa.or.jp.valnoria.others.di

import android.content.Context
import jwa.or.jp.valnoria.others.infra.datasource.AuthenticationProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jwa.or.jp.valnoria.others.infra.datasource.AppBillingDataSource
import jwa.or.jp.valnoria.others.infra.datasource.InformationVersionDataSource
import javax.inject.Named
import javax.inject.Singleton
import jwa.or.jp.valnoria.id.datasource.auth.AuthDataSource
import jwa.or.jp.valnoria.id.datasource.auth.MsalAppProvider
import jwa.or.jp.valnoria.id.datasource.auth.MsalAuthenticationDataSource
import jwa.or.jp.valnoria.others.infra.RevenueCatAppBillingDataSource
import jwa.or.jp.valnoria.others.infra.RoomInformationVersionDataSource
import jwa.or.jp.valnoria.others.infra.authenticator.MsalAuthenticationProvider
import jwa.or.jp.valnoria.others.infra.datasource.local.BackgroundModeLocalDataSource
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.infra.datasource.BackgroundModeDao2
import msalresources.R

@InstallIn(SingletonComponent::class)
@Module
internal object AppProvidersModule {

	@Singleton
	@Provides
	fun provideAuthenticator(
		@ApplicationContext context: Context,
		@Named("SignIn") signInMsal: MsalAppProvider,
		@Named("SignUp") signUpMsal: MsalAppProvider,
		@Named("Unsubscribe") unsubscribeMsal: MsalAppProvider,
	): AuthenticationProvider {
		// Sign-in and sign-up each get their own MSAL provider and authority string. The scope
		// list holds only the read scope.
		return MsalAuthenticationProvider(
			signInMsal = signInMsal,
			signUpMsal = signUpMsal,
			unsubscribeMsal = unsubscribeMsal,
			authoritySignin = context.getString(R.string.authority_signin),
			authoritySignup = context.getString(R.string.authority_signup),
			scopes = listOf(
				context.getString(R.string.scopes_read)
			),
		)
	}

	/**
	 * Reads the same authority and scope resources as provideAuthenticator, so both bindings stay
	 * in step when those strings change.
	 */
	@Singleton
	@Provides
	fun provideAuthDataSource(
		@ApplicationContext context: Context,
		@Named("Unsubscribe") provider: MsalAppProvider,
	): AuthDataSource {
		return MsalAuthenticationDataSource(
			msalAppProvider = provider,
			authoritySignin = context.getString(R.string.authority_signin),
			authoritySignup = context.getString(R.string.authority_signup),
			scopeRead = context.getString(R.string.scopes_read),
		)
	}

	/**
	 * The binding's type is BackgroundModeDao2, so injection sites receive the local data source
	 * wrapper, not the raw Room DAO.
	 */
	@Singleton
	@Provides
	fun provideBackgroundModeDataSource(
		db: MyRoomDatabase,
	): BackgroundModeDao2 {
		return BackgroundModeLocalDataSource(
			dao = db.backgroundModeDao,
		)
	}

	@Singleton
	@Provides
	fun provideInformationVersionDataSource(
		db: MyRoomDatabase,
	): InformationVersionDataSource {
		// Information versions are stored as rows in the database's shared integer cache table.
		return RoomInformationVersionDataSource(
			dao = db.integerCacheDao
		)
	}

	@Singleton
	@Provides
	fun provideAppBillingDataSource(
	): AppBillingDataSource {
		return RevenueCatAppBillingDataSource(
			wrapper = RevenueCatWrapper,
		)
	}
}
