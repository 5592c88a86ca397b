/*
 * Plays one or more videos in Compose through a single ExoPlayer. The URL overload wraps its URL
 * in a one-item VideoItem list and hands it to the list overload with fixed settings. The list
 * overload builds the player once per context, loads every item as a MediaItem and copies the
 * player's playing state and current item into Compose state through a listener. A lifecycle
 * observer pauses, resumes and releases the player with its host, and a dispose effect releases it
 * when the composable leaves. The Box shows VideoPlayer once playback is under way, and a
 * clickable VideoThumbnail before then.
 */
package com.ralnenix.blossom.ui.components.video

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import timber.log.Timber

/**
 * A composable that displays a video player for a given video URL.
 *
 * Only [videoUrl], [modifier] and [repeat] are forwarded; the player always uses no thumbnail,
 * auto start, no thumbnail flag and [VideoResizeMode.ZOOM].
 *
 * @param videoUrl The URL of the video to be played.
 * @param modifier The modifier to be applied to the video player container.
 * @param repeat Passed on to the [VideoItem] of the video.
 */
@Composable
fun Video(
    videoUrl: String,
    modifier: Modifier,
    thumbnailUri: String? = null,
    autoStart: Boolean = true,
    showThumbnail: Boolean = false,
    resizeMode: VideoResizeMode = VideoResizeMode.ZOOM,
    repeat: Boolean = false,
) {
    // The list overload's onSourceError keeps its no-op default here, so playback errors for this
    // URL go nowhere.
    Video(
        modifier = modifier,
        thumbnailUri = null,
        autoStart = true,
        showThumbnail = false,
        resizeMode = VideoResizeMode.ZOOM,
        videoList = listOf(
            VideoItem(
                source = VideoSource.UrlSource(videoUrl),
                repeat = repeat
            )
        )
    )
}

/**
 * Plays the items of videoList in order, reporting a failing item's source through onSourceError.
 */
@Composable
fun Video(
    modifier: Modifier,
    thumbnailUri: String? = null,
    autoStart: Boolean,
    showThumbnail: Boolean,
    resizeMode: VideoResizeMode,
    videoList: List<VideoItem>,
    onSourceError: (errorSource: VideoSource) -> Unit = {}
) {
    // Returning before any state is created keeps videoList.first() below from throwing on an
    // empty list; nothing is drawn.
    if (videoList.isEmpty()) return

    val context = LocalContext.current

    // isPlaying and firstPlay are written only by the listener below.
    var isPlaying by remember { mutableStateOf(autoStart) }
    var firstPlay by remember { mutableStateOf(false) }
    //This is used to keep state of available video to be displayed
    var showThumbnailState by remember { mutableStateOf(autoStart) }

    // Starts at the first item and then follows the player's transitions, so onPlayerError can
    // name the failing source.
    var currentVideo by remember { mutableStateOf(videoList.first()) }
    // Keyed on currentVideo, so each new item starts again from a saved value of 0; the pause
    // handler writes it.
    var currentDuration by rememberSaveable(
        currentVideo
    ) { mutableLongStateOf(0) }

    // Built once per context, so the videoList, autoStart and onSourceError seen in the first
    // composition stay in the player and listener even if later calls pass others.
    val player = remember(context) {
        ExoPlayer.Builder(context).build().apply {
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlayingNow: Boolean) {
                    isPlaying = isPlayingNow
                    if (isPlayingNow) {
                        firstPlay = true
                        showThumbnailState = true
                    }
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    // Items are added one per videoList entry and in the same order, so the
                    // player's index is also the list index: moving to the second item gives index
                    // 1 and videoList[1].
                    currentVideo = videoList[this@apply.currentMediaItemIndex]
                }

                override fun onPlayerError(error: PlaybackException) {
                    onSourceError(currentVideo.source)
                }
            })
            this.repeatMode = Player.REPEAT_MODE_OFF
            this.playWhenReady = autoStart
            // One builder is reused, but every branch sets both the media id and the URI before
            // build, so each item carries its own values.
            val mediaItemBuilder = MediaItem.Builder()
            videoList.forEach { video ->
                when (video.source) {
                    is VideoSource.UriSource -> {
                        val uri = try {
                            Uri.Builder()
                                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                .authority(context.resources.getResourcePackageName(video.source.resId))
                                .appendPath(context.resources.getResourceTypeName(video.source.resId))
                                .appendPath(context.resources.getResourceEntryName(video.source.resId))
                                .build()
                        } catch (e: Resources.NotFoundException) {
                            Timber.e(e, "Failed to get URI for resource with id ${video.source.resId}")
                            null
                        }
                        mediaItemBuilder.setMediaId(video.source.toString())
                        mediaItemBuilder.setUri(uri!!)
                        addMediaItem(mediaItemBuilder.build())
                    }

                    is VideoSource.UrlSource -> {
                        // A null url gives a null URI for this item.
                        val videoUri = video.source.url?.toUri()
                        mediaItemBuilder.setMediaId(video.source.toString())
                        mediaItemBuilder.setUri(videoUri)
                        addMediaItem(mediaItemBuilder.build())
                    }
                }
            }
            // Without autoStart the player stays unprepared until the thumbnail is clicked.
            if (autoStart) {
                prepare()
                play()
            }
        }
    }


    // The effect below is keyed on this owner, so a new owner moves the observer over to it.
    val currentLifeCycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(key1 = currentLifeCycleOwner) {
        val lifeCycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // Saves the position when pausing; if nothing is playing, clearing
                    // playWhenReady keeps a pending start from beginning in the background.
                    if (player.isPlaying) {
                        player.pause()
                        currentDuration = player.currentPosition
                    } else player.playWhenReady = false
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Resumes only with autoStart, so a video started by a thumbnail click stays
                    // paused after resume.
                    player.playWhenReady = autoStart
                    if (autoStart) {
                        player.play()
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    // Holds an ended item at its last position.
                    if (player.playbackState == Player.STATE_ENDED) {
                        player.seekTo(player.duration);
                    }
                }

                // Stops and releases with the host; the effect below also calls release when the
                // composable is disposed.
                Lifecycle.Event.ON_DESTROY -> {
                    player.stop()
                    player.release()
                }
                else -> Unit
            }
        }
        val currentComposeLifeCycle = currentLifeCycleOwner.lifecycle
        currentComposeLifeCycle.addObserver(lifeCycleObserver)
        onDispose {
            currentComposeLifeCycle.removeObserver(lifeCycleObserver)
        }
    }
    // Keyed on the player, so the player is released when the composable leaves or the context
    // changes.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }
    Box(modifier = modifier) {
        if (showThumbnailState) {
            VideoPlayer(
                player,
                showThumbnail,
                null,
                // AspectRatioFrameLayout resize mode values
                when (resizeMode) {
                    VideoResizeMode.ZOOM -> 4
                    VideoResizeMode.FIT -> 0
                    VideoResizeMode.FILL -> 3
                },
            )
        } else {
            // Falls back to the first item's source as text; the click prepares and plays, and
            // onIsPlayingChanged then switches the Box to VideoPlayer.
            VideoThumbnail(
                thumbnailUri ?: videoList.firstOrNull()?.source.toString(),
                modifier = Modifier.fillMaxSize().clickable { player.prepare(); player.play() }
            )
        }
    }
}
