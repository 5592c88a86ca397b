/*
 * Maps or filters each value that reaches a shared flow collector before passing it to the wrapped
 * collector, choosing the transformation by the classId fixed at construction. Each emit call runs
 * exactly one branch of the when on classId. A branch forwards a derived value, forwards the input
 * unchanged, drops it, or throws. Branches cast the input to the type they expect, so classId must
 * match the upstream element type or a ClassCastException is thrown. No state is kept between
 * calls.
 */
package com.ralnenix.ogkit.base.util

import android.view.MotionEvent
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.Lifecycle
import coil3.network.HttpException
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.zzx
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.ogkit.base.configuration.utils.mergeToJsonObject
import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.inbox.data.Message
import com.ralnenix.ogkit.push.data.PushOptInState
import com.ralnenix.ogkit.review.CoolDownPermission
import com.ralnenix.ogkit.web.WebFeatureConfiguration
import com.urbanairship.android.layout.environment.LayoutEvent
import com.urbanairship.android.layout.environment.State
import com.urbanairship.android.layout.util.isActionUp
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.time.Instant
import java.util.zip.GZIPOutputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

/**
 * A [FlowCollector] shared by several flow operators; [classId] selects how a value is
 * mapped or filtered before it is forwarded to [collector].
 */
class `FlowKt$withInitialValue$1$1`(
  val collector: FlowCollector<Any?>,
  val classId: Int,
) : FlowCollector<Any?> {

  /**
   * Forwards only Finish layout events, so classId 28 behaves the same as branch 27.
   */
  private suspend fun emitFinishEvent(value: Any?) {
    if (value is LayoutEvent.Finish) {
      collector.emit(value)
    }
  }

  @OptIn(ExperimentalEncodingApi::class)
  override suspend fun emit(value: Any?) {
    // Any classId not listed falls to else, which expects a MotionEvent and forwards only
    // action-up events.
    when (classId) {
      0 -> collector.emit(value)
      1 -> {
        val state = value as DataStoreState<*>
        // A read failure rethrows its stored exception, and only a Data state forwards its value.
        if (state is ReadException<*>) {
          throw state.readException
        }
        if (state !is Data<*>) {
          // Final and UnInitialized states raise IllegalStateException, and any other non-Data
          // state throws HttpException.
          if (state is Final<*> || state is UnInitialized) {
            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
          }
          throw HttpException(0)
        }
        collector.emit(state.value)
      }
      // Reads baseConfig, discards it, and forwards true for every config.
      2 -> {
        (value as OGConfigDispatcher.OGConfig).baseConfig
        collector.emit(true)
      }
      3 -> collector.emit((value as OGConfigDispatcher.OGConfig).baseConfig.trackingEnabled)
      4 -> collector.emit((value as OGConfigDispatcher.OGConfig).baseConfig.logLevel)
      5 -> if (value is View.Screen) collector.emit(value)
      6 -> {
        val list = value as List<*>
        // If merging fails, the error is logged and null is carried on, so json becomes the string
        // "null" and downstream receives null.
        val jsonObject: JsonObject? = try {
          mergeToJsonObject(list)
        } catch (e: Exception) {
          Timber.e(e, "Error occurred during config parsing.")
          null
        }
        // Log the merged configuration gzip-compressed and Base64-encoded in lines of 76 chars.
        val json = jsonObject.toString()
        val stream = ByteArrayOutputStream()
        // use closes the whole writer chain, which finishes the gzip stream so its bytes are
        // complete before toByteArray is called.
        BufferedWriter(OutputStreamWriter(GZIPOutputStream(stream), Charsets.UTF_8), 8192).use {
          it.write(json)
        }
        val encoded = Base64.Default.encode(stream.toByteArray())
        // chunked(76) splits, for example, a 200-character encoding into lines of 76, 76 and 48.
        Timber.i("Fully merged configuration (gzip+Base64):\n" + encoded.chunked(76).joinToString("\n"))
        collector.emit(jsonObject)
      }
      7 -> {
        val jsonObject = value as JsonObject?
        val features = jsonObject?.get("features") as? JsonArray
        // Maps each feature object's identifier to that object. Non-object entries are skipped, a
        // missing identifier throws NoSuchElementException from getValue, and a duplicate
        // identifier keeps the later object.
        val featuresByName: Map<String, JsonObject> = if (features != null) {
          features.filterIsInstance<JsonObject>().associate {
            it.jsonObject.getValue("identifier").jsonPrimitive.content to it.jsonObject
          }
        } else {
          emptyMap()
        }
        collector.emit(featuresByName)
      }
      8 -> collector.emit((value as CrashReportOptInState).sendCrashReportsAllowed)
      9 -> collector.emit((value as Tenant).config)
      // Drops pairs whose second element is null.
      10 -> if ((value as Pair<*, *>).second != null) collector.emit(value)
      // Only ON_START and ON_RESUME events pass.
      11 -> if ((value as Lifecycle.Event) == Lifecycle.Event.ON_START || value == Lifecycle.Event.ON_RESUME) collector.emit(value)
      // Emits the number of unread messages, so three messages with one read gives 2.
      12 -> collector.emit((value as List<*>).count { !(it as Message).isRead })
      13 -> collector.emit((value as InboxFeatureConfig).forceMessageWebView)
      14 -> collector.emit((value as PushOptInState).combinedOptInState)
      15 -> {
        // A missing timestamp key yields null instead of an Instant.
        val timestamp = (value as MutablePreferences)[CoolDownPermission.timestampKey] as Long?
        collector.emit(timestamp?.let { Instant.ofEpochMilli(it) })
      }
      // Branches 16, 25 and 26 each pass only true values and drop false.
      16 -> if (value as Boolean) collector.emit(value)
      17 -> {
        val info = value as AppUpdateInfo?
        var updateAvailable = false
        // Null info emits false, and non-null info emits true only when its zzk field is non-null.
        if (info != null) {
          zzx.defaultOptions()
          if (info.zzk != null) {
            updateAvailable = true
          }
        }
        collector.emit(updateAvailable)
      }
      18 -> {
        val configuration = value as WebFeatureConfiguration
        // Emits the size limit only while the restriction is on, otherwise null.
        collector.emit(
          if (configuration.restrictWebViewSavedStateSize) configuration.maxWebViewSavedStateSize else null
        )
      }
      // Nothing is forwarded here.
      19 -> Unit
      20 -> if (value is LayoutEvent.SubmitForm) collector.emit(value)
      21 -> collector.emit((value as State.Pager).reportingContext())
      22 -> {
        val pager = value as State.Pager
        val pageIndex = pager.pageIndex
        val lastPageIndex = pager.lastPageIndex
        // Passes a pager state only when progress is zero and the pager either has a single page
        // (both indices 0) or is not on its last page. For example, page 2 with last page 4
        // passes, but page 4 with last page 4 does not.
        if ((pageIndex == 0 && lastPageIndex == 0 || pageIndex != lastPageIndex) && pager.progress == 0) {
          collector.emit(value)
        }
      }
      23 -> {
        val pair = value as Pair<*, *>
        // Both elements are compared as Ints, so a pair such as 3 and 3 is dropped.
        if ((pair.first as Number).toInt() != (pair.second as Number).toInt()) {
          collector.emit(value)
        }
      }
      24 -> {
        val pager = value as State.Pager
        // Emits the current and last page indices as a pair.
        collector.emit(pager.pageIndex to pager.lastPageIndex)
      }
      25 -> if (value as Boolean) collector.emit(value)
      26 -> if (value as Boolean) collector.emit(value)
      27 -> if (value is LayoutEvent.Finish) collector.emit(value)
      28 -> emitFinishEvent(value)
      else -> if ((value as MotionEvent).isActionUp()) collector.emit(value)
    }
  }
}
