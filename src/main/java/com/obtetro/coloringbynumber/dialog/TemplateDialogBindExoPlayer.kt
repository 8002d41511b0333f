/*
 * Binds a looping video preview of a template to the dialog's player view. The MP4 path is picked
 * by template kind. Only when that file exists does the dialog's ExoPlayer get created on first
 * use, with a listener that records the playback state into mPlayerStatus and hides the view on
 * error. The player is then loaded with the file, set to repeat and prepared. It stays in
 * mExoPlayer and is reused on later calls.
 */
package com.obtetro.coloringbynumber.dialog

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.base.module.tools.model_base.tools.BlockFileInfo
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.tools.Logger

import java.io.File

private fun TemplateDialog.bindExoPlayer(
    beanResourceRelationTemplateInfo: BeanResourceRelationTemplateInfo,
    context: Context
) {
    val isBlockTemplate = beanResourceRelationTemplateInfo.judgeBlockTemplate()

    // Block templates and SVG templates build their animation MP4 path with different helpers, and
    // both take the template's interfaceVersion, which may be null.
    val mp4Path = if (isBlockTemplate) {
        BlockFileInfo.animMp4Path(
            mSvgName,
            beanResourceRelationTemplateInfo.beanTemplateInfo?.interfaceVersion
        )
    } else {
        SvgFileInfo.svgAnimationMp4Path(
            mSvgName,
            beanResourceRelationTemplateInfo.beanTemplateInfo?.interfaceVersion
        )
    }

    // With no file on disk nothing is rebound, so the view keeps whatever player it already had.
    if (File(mp4Path).exists()) {

        // The listener is added only when the player is first created, so rebinding for another
        // template does not stack duplicate listeners.
        if (mExoPlayer == null) {
            // On these two device models the player comes from createExoPlayer instead of the
            // default builder.
            mExoPlayer = if (Build.MODEL == "SM-A146U1" || Build.MODEL == "SM-A125F") {
                createExoPlayer(context)
            } else {
                ExoPlayer.Builder(context).build()
            }

            mExoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    mPlayerStatus = playbackState
                    Logger.d("ColoringActivity", "onPlaybackStateChanged = $playbackState")
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    Logger.d("ColoringActivity", "onPlayerError = " + error.message)
                    mBinding?.dialogTemplateGifView?.visibility = View.GONE
                }
            })

        }
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(mp4Path)))
        mExoPlayer?.setMediaItem(mediaItem)
        mExoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
        // prepare only loads the media and does not start playback, so play must be called
        // separately.
        mExoPlayer?.prepare()

        mBinding?.run {
            dialogTemplateGifView.player = mExoPlayer
        }

        Logger.d("ColoringActivity", "binding Exoplayer Success mVideoPath = $mp4Path")
    }
}
