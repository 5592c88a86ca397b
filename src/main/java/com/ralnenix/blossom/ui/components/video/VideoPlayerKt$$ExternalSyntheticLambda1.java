/*
 * Restart lambda for the video player. It captures the player, the playing state, the modifier,
 * the resize mode and the original changed flags. When Compose invokes it with a composer, it
 * calls VideoPlayer again with those same values. The incoming changedArg is not read; the stored
 * flags are used instead, with the low bit set and then passed through updateChangedFlags.
 */
package com.ralnenix.blossom.ui.components.video;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import io.ktor.network.tls.ParserKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerKt$$ExternalSyntheticLambda1 implements Function2 {
    public final ExoPlayer player;
    public final boolean playing;
    public final Modifier modifier;
    /**
     * Held as a plain int, not as a VideoResizeMode value.
     */
    public final int resizeMode;
    public final int changed;

    public VideoPlayerKt$$ExternalSyntheticLambda1(ExoPlayer player, boolean playing, Modifier modifier, int resizeMode, int changed) {
        this.player = player;
        this.playing = playing;
        this.modifier = modifier;
        this.resizeMode = resizeMode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        ExoPlayer exoPlayer = this.player;
        Modifier modifier = this.modifier;
        int resizeMode = this.resizeMode;
        ParserKt.VideoPlayer(exoPlayer, this.playing, modifier, resizeMode, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
