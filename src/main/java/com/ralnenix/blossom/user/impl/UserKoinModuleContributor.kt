/*
 * Registers dependency-injection singletons for the user feature: two JSON-backed DataStores, one
 * for login data and one for user info, plus wrappers around them, a repository and a
 * login-tracking component. Each store is a single, so only one DataStore instance owns each file,
 * as DataStore requires.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

class UserKoinModuleContributor : KoinModuleContributor {
	override fun module(): Module = module {
		single { UserDispatcherImpl(get()) } bind UserDispatcher::class
		// The default value arrives as an injection parameter and feeds both the serializer and
		// the corruption handler. Changing the file name string would leave existing saved data
		// behind.
		single<DataStore<PersistableUserLogin>>(qualifier = named(LOGIN_INFO)) { (def: PersistableUserLogin) ->
			DataStoreFactory.create(
				serializer = LoginSerializer(def),
				corruptionHandler = ReplaceFileCorruptionHandler(LoginCorruptionHandler(def)),
				migrations = LoginMigrations(get()),
				produceFile = LoginFileProvider(get(), "infoHubUserLoginDataStore1"),
			)
		}
		// The parameter is used only on the first resolution; later lookups return the store
		// already created.
		single { PersistentUserLogin(get(named(LOGIN_INFO)) { parametersOf(PersistableUserLogin()) }, getCoroutineScope()) }
		single<DataStore<PersistableUserInfo>>(qualifier = named(USER_INFO)) { (def: PersistableUserInfo) ->
			DataStoreFactory.create(
				serializer = InfoSerializer(def),
				corruptionHandler = ReplaceFileCorruptionHandler(InfoCorruptionHandler(def)),
				migrations = InfoMigrations(get()),
				produceFile = InfoFileProvider(get(), "infoHubUserInfoDataStore"),
			)
		}
		single { PersistentUserInfo(get(named(USER_INFO)) { parametersOf(PersistableUserInfo()) }, getCoroutineScope()) }
		single { UserRepositoryImpl(get(), get()) } bind UserRepository::class
		single { TrackingLoginState(getCoroutineScope(), get(), get()) } bind PostCreate::class
	}

	/**
	 * The qualifier names keep the two DataStore singles apart, since both share the DataStore
	 * type.
	 */
	private companion object {
		const val USER_INFO = "extension.user.USER_INFO"
		const val LOGIN_INFO = "extension.user.LOGIN_INFO"
	}
}
