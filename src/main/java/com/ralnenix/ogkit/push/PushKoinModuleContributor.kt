package com.ralnenix.ogkit.push

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.push.data.SavedPushOptInState
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class PushKoinModuleContributor : KoinModuleContributor {

  override fun module(): Module = module {
    // Must stay single: DataStore allows only one active instance per file in a process. Koin keys
    // definitions by erased class, so the qualifier keeps it apart from the other DataStores.
    single<DataStore<SavedPushOptInState>>(named("push_opt_in")) {
      DataStoreFactory.create(
        serializer = SavedPushOptInStateSerializer,
        produceFile = { androidContext().dataStoreFile("push_opt_in") }
      )
    }
  }

  // Keeps the push opt-in state as JSON in the data store file.
  private object SavedPushOptInStateSerializer : Serializer<SavedPushOptInState> {
    /**
     * Returned when the file does not exist yet.
     */
    override val defaultValue: SavedPushOptInState = SavedPushOptInState()

    /**
     * Reading accepts only a FileInputStream; any other stream type fails here with
     * ClassCastException.
     */
    override suspend fun readFrom(input: InputStream): SavedPushOptInState =
      readPushOptInState(input as FileInputStream)

    override suspend fun writeTo(t: SavedPushOptInState, output: OutputStream) {
      writePushOptInState(t, output)
    }
  }

  companion object
}
