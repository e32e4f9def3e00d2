/*
 * Plays one network video in a VideoView with the stock media controls, under a navbar whose title
 * comes from the launching intent. The static startActivity builds the intent with the address and
 * title extras. onCreate reads them, attaches a MediaController anchored to the video, and starts
 * playback once the player reports it is prepared. onPause pauses playback, and onDestroy stops it
 * and releases the player.
 */
package com.jz.workspace.ui.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.torlanex.scaffold.navbar.ScaffoldNavbarView
import com.torlanex.workspaceimpl.R

/**
 * 播放网络视频
 */
class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the activity title, which is empty when the extra is missing; the navbar then shows
        // it.
        title = intent.getStringExtra(ARG_TITLE).orEmpty()
        setContentView(R.layout.workspace_activity_video_player)
        requireViewById<ScaffoldNavbarView>(R.id.title_bar).apply {
            setNavbarTitleText(title)
            setOnNavbarLeftClickListener { finish() }
        }
        videoView = requireViewById(R.id.video_view)
        val controller = MediaController(this)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        // A null address sets no source, so nothing plays.
        intent.getStringExtra(ARG_URL)?.let { videoView.setVideoURI(Uri.parse(it)) }
        // Starts playback as soon as the stream is ready, so the user does not have to press play.
        videoView.setOnPreparedListener { videoView.start() }
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.stopPlayback()
    }

    companion object {
        const val ARG_URL = "arg_url"
        const val ARG_TITLE = "arg_title"

        @JvmStatic
        fun startActivity(url: String?, title: String?) {
            val context = Utils.getApp()
            context.startActivity(Intent(context, VideoPlayerActivity::class.java).apply {
                // The application context is not an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(ARG_URL, url)
                putExtra(ARG_TITLE, title)
            })
        }
    }
}
