package com.jz.workspace.ui.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils

/**
 * 播放网络视频
 */
class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(ARG_TITLE).orEmpty()
        val root = FrameLayout(this)
        videoView = VideoView(this)
        root.addView(
            videoView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        setContentView(root)
        val controller = MediaController(this)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        intent.getStringExtra(ARG_URL)?.let { videoView.setVideoURI(Uri.parse(it)) }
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
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(ARG_URL, url)
                putExtra(ARG_TITLE, title)
            })
        }
    }
}
