package com.dortario.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * A voice message bar: it plays the voice at its url and tells the listener when playback ends.
 * Its width grows with the voice length between a minimum and a maximum.
 */
public class VoicePlayerView extends LinearLayout {

    private String url;
    private MediaPlayer mediaPlayer;
    private final TextView tvLength;

    public VoicePlayerView(Context context) {
        this(context, null);
    }

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvLength = new TextView(context);
        addView(tvLength);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Width for a voice of the given seconds: minWidth plus a share of the room up to maxWidth (60 s fills it). */
    public void setVoiceViewWidth(int seconds, int minWidth, int maxWidth) {
        tvLength.setText(seconds + "\"");
        int width = minWidth + (maxWidth - minWidth) * Math.min(Math.max(seconds, 0), 60) / 60;
        LayoutParams params = (LayoutParams) getLayoutParams();
        if (params != null) {
            params.width = width;
            setLayoutParams(params);
        } else {
            setMinimumWidth(width);
        }
    }

    public void playVoice(MediaPlayer.OnCompletionListener listener) {
        stopVoice();
        if (url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            MediaPlayer failed = mediaPlayer;
            stopVoice();
            if (listener != null) {
                listener.onCompletion(failed);
            }
        }
    }

    public void stopVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
