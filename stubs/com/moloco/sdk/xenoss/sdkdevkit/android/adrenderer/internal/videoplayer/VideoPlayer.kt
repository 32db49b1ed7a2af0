// Stand-in for the Moloco SDK's ExoPlayer-based video player: the view, the player it builds,
// the media and the playback state it publishes.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.DurationChanged
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlayerState
import kotlinx.coroutines.flow.MutableStateFlow

class VideoPlayer(
    val context: Context,
    val looper: Looper,
    var playerView: StyledPlayerView?,
    val mediaUrl: String,
) {
    var exoPlayer: ExoPlayer? = null
    var isMuted = false
    var position = 0L
    var shouldPlay = false
    val stateFlow = MutableStateFlow<PlayerState>(PlayerState.Idle)
    val durationState = MutableStateFlow<DurationChanged?>(null)

    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            stateFlow.value = if (playbackState == Player.STATE_READY) PlayerState.Ready else PlayerState.Idle
        }
    }

    fun loadMedia(player: ExoPlayer, url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
        playerView?.player = null
    }
}
