/*
 * Loads one inbox message when the view model is created and gives the UI its title, a
 * back-navigation event and the message's loading state. The init block runs loadMessageState on
 * defaultDispatcher. That method looks up the message and its content, then picks a WebView or a
 * native layout. The native model is parsed on the repository's IO dispatcher, and a parse failure
 * falls back to WebView. When parsing is tried, one view event is tracked, and a found message is
 * marked read before the final state is published.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.loading.LoadingState
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The whole load runs on defaultDispatcher, except native parsing, which switches to the
 * repository's own dispatcher.
 */
internal class InboxMessageViewModel(
    private val messageId: String,
    private val deepLink: String?,
    private val inboxRepository: InboxRepository,
    private val navigator: Navigator,
    private val nativeMessageRepository: NativeMessageRepository,
    forceMessageWebView: Flow<Boolean>,
    private val trackingDealer: TrackingDealer,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    /**
     * Stays empty when the message is not found, because the title is only set on the success
     * path.
     */
    private val _title = MutableStateFlow("")

    // The initial event is already consumed, so no back navigation is triggered on start.
    private val _goBack = MutableStateFlow(Event(Unit).apply { getContentOrNullIfEventHasBeenHandled() })
    /**
     * Starts as Loading and is written only once, at the end of loadMessageState or in its
     * not-found branch.
     */
    private val _message = MutableStateFlow<LoadingState<Either<OGKitError, InboxMessageUIState>>>(LoadingState.Loading)

    /**
     * Read-only view of _title, so only this class can change it.
     */
    val title: StateFlow<String>
        get() = _title

    val goBack: StateFlow<Event<Unit>>
        get() = _goBack

    /**
     * Errors and native messages end as Loaded, while WebView content ends as Partial.
     */
    val message: StateFlow<LoadingState<Either<OGKitError, InboxMessageUIState>>>
        get() = _message

    /**
     * When [forceMessageWebView] emits true, the message is displayed in a WebView.
     */
    private val forceMessageWebView: Flow<Boolean> = forceMessageWebView

    /**
     * Launched in viewModelScope, so the load is cancelled if the view model is cleared before it
     * finishes.
     */
    init {
        viewModelScope.launch {
            withContext(defaultDispatcher) {
                loadMessageState()
            }
        }
    }

    private suspend fun loadMessageState() {
        // A null result means the id is unknown, and then the content lookup is skipped.
        val message = inboxRepository.findMessageById(messageId)
        val messageContent = message?.let {
            inboxRepository.dataSource.inbox.getMessage(message.id)
        }
        // A missing message or missing content publishes Loaded(Error) rather than leaving
        // Loading, so the screen can stop loading; the title stays empty and nothing is marked
        // read.
        if (message == null || messageContent == null) {
            _message.value = Either.Error(OGKitError.UnexpectedException(
                IllegalArgumentException("Message not found")
            )).let {
                LoadingState.Loaded(it)
            }
            Timber.w("Message with id $messageId not found")
            return
        }

        // first() suspends until the configuration has been read, so the state stays Loading until
        // then. A true value skips native parsing and tracking.
        val either = if (forceMessageWebView.first()) {
            Either.Success(InboxMessageUIState.WebView(messageContent))
        } else {
            // Parsing moves from defaultDispatcher to the repository's IO dispatcher and returns
            // here with an Either of the native model or an OGKitError.
            withContext(nativeMessageRepository.ioDispatcher) {
                nativeMessageRepository.getNativeMessageModelForMessage(
                    messageContent
                )
            }.let { nativeMessageEither ->
                when (nativeMessageEither) {
                    is Either.Success -> Either.Success(InboxMessageUIState.NativeMessage(nativeMessageEither.value))
                    is Either.Error -> Either.Error(nativeMessageEither.value)
                }
            }.let { nativeMessageEither ->
                if (nativeMessageEither is Either.Error) {
                    // with(...) makes throwable and this.toString() refer to the parser's
                    // OGKitError, which is logged and sent as parser_error.
                    val trackingParameters = with(nativeMessageEither.value) {
                        Timber.i(throwable, "Inbox message (${message.id}) is displayed in a WebView.")
                        // mapNotNull drops entries whose value is null, so a null deepLink leaves
                        // out the deeplinkUrl key instead of sending a null value.
                        mapOf(
                            MESSAGE_ID_KEY to message.id,
                            UNREAD_KEY to (!message.isRead).toString(),
                            DATE_KEY to message.date.format(
                                DateTimeFormatter.ofPattern("dd.MM.yyy")
                            ),
                            IS_NATIVE_KEY to false.toString(),
                            PARSER_ERROR_KEY to this.toString(),
                            DEEPLINK_ID_KEY to deepLink,
                            TRACKING_ID_KEY to message.trackingId
                        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                    }
                    trackingDealer.trackEvent(ViewEvent(INBOX_MESSAGE_PARAMETER, trackingParameters))
                }

                // The success path tracks native as "true" and has no parser_error entry.
                if (nativeMessageEither is Either.Success) {
                    Timber.i("Inbox message (${message.id}) is displayed natively.")
                    val trackingParameters = mapOf(
                        MESSAGE_ID_KEY to message.id,
                        UNREAD_KEY to (!message.isRead).toString(),
                        DATE_KEY to message.date.format(DateTimeFormatter.ofPattern("dd.MM.yyy")),
                        IS_NATIVE_KEY to true.toString(),
                        DEEPLINK_ID_KEY to deepLink,
                        TRACKING_ID_KEY to message.trackingId
                    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

                    trackingDealer.trackEvent(ViewEvent(INBOX_MESSAGE_PARAMETER, trackingParameters))
                    Either.Success(nativeMessageEither.value)
                } else {
                    // A parse error is swapped for WebView content here, so parser failures never
                    // reach _message as an error.
                    Either.Success(InboxMessageUIState.WebView(messageContent))
                }
            }
        }
        // Only found messages reach this point, so each one shown, natively or in a WebView, is
        // marked read.
        _title.value = message.title
        inboxRepository.dataSource.inbox.markMessagesRead(mutableSetOf(message.id))
        // either is always a Success at this point, so the choice depends only on which UI state
        // it holds.
        _message.value = when (either.value) {
            is InboxMessageUIState.WebView -> LoadingState.Partial(either)
            is InboxMessageUIState.NativeMessage -> LoadingState.Loaded(either)
        }
    }

    /**
     * Keys of the tracking parameter maps; INBOX_MESSAGE_PARAMETER is the name passed to
     * ViewEvent.
     */
    companion object {
        private const val MESSAGE_ID_KEY = "message_id"
        private const val UNREAD_KEY = "unread"
        private const val TRACKING_ID_KEY = "tracking_id"
        private const val INBOX_MESSAGE_PARAMETER = "inbox_message"
        private const val IS_NATIVE_KEY = "native"
        private const val PARSER_ERROR_KEY = "parser_error"
        private const val DATE_KEY = "date"
        private const val DEEPLINK_ID_KEY = "deeplinkUrl"
    }
}
