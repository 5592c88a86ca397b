package com.ralnenix.blossom.user.impl

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class UserKoinModuleContributor : KoinModuleContributor {
	override fun module(): Module = module {
		// single keeps one DataStore per file, which DataStore requires; the def parameter only
		// takes effect on the first resolution.
		single<DataStore<PersistableUserLogin>>(qualifier = named(LOGIN_INFO)) { (def: PersistableUserLogin) ->
			DataStoreFactory.create(
				serializer = LoginSerializer(def),
				corruptionHandler = ReplaceFileCorruptionHandler(LoginCorruptionHandler(def)),
				migrations = LoginMigrations(get()),
				produceFile = LoginFileProvider(get(), "infoHubUserLoginDataStore1"),
			)
		}
		// Same as the login store: one instance per file, and def is used only when first created.
		single<DataStore<PersistableUserInfo>>(qualifier = named(USER_INFO)) { (def: PersistableUserInfo) ->
			DataStoreFactory.create(
				serializer = InfoSerializer(def),
				corruptionHandler = ReplaceFileCorruptionHandler(InfoCorruptionHandler(def)),
				migrations = InfoMigrations(get()),
				produceFile = InfoFileProvider(get(), "infoHubUserInfoDataStore"),
			)
		}
	}

	/**
	 * These strings are the qualifiers that every lookup of the two stores must pass exactly.
	 */
	private companion object {
		const val USER_INFO = "extension.user.USER_INFO"
		const val LOGIN_INFO = "extension.user.LOGIN_INFO"
	}
}
