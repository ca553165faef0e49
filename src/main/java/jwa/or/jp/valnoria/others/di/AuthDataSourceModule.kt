/*
 * Builds three MSAL app providers, one per account flow, from separate raw configuration
 * resources. Each is a singleton keyed by its @Named qualifier, so an injection site must use the
 * same name to get the matching configuration.
 */
package jwa.or.jp.valnoria.others.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import jwa.or.jp.valnoria.id.datasource.auth.MsalAppProvider
import msalresources.R

@InstallIn(SingletonComponent::class)
@Module
internal object AuthDataSourceModule {
	@Singleton
	@Provides
	@Named("SignIn")
	fun provideSignInMsal(@ApplicationContext context: Context): MsalAppProvider {
		return MsalAppProvider(
			context = context,
			configFileId = R.raw.signInAuthConfigFileId,
		)
	}

	@Singleton
	@Provides
	@Named("SignUp")
	fun provideSignUpMsal(@ApplicationContext context: Context): MsalAppProvider {
		return MsalAppProvider(
			context = context,
			configFileId = R.raw.signUpAuthConfigFileId,
		)
	}

	@Singleton
	@Provides
	@Named("Unsubscribe")
	fun provideUnsubscribeMsal(@ApplicationContext context: Context): MsalAppProvider {
		return MsalAppProvider(
			context = context,
			configFileId = R.raw.unsubscribeAuthConfigFileId,
		)
	}
}
