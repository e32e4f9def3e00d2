package com.dortario.widget;

public class VoicePlayerView {
    public void setVisibility(int arg0) {
    }
    public void playVoice(Object arg0) {
    }
    public void stopVoice() {
    }
    public void setOnClickListener(android.view.View.OnClickListener arg0) {
    }
    public void setUrl(String arg0) {
    }
    public void setVoiceViewWidth(int arg0, int arg1, int arg2) {
    }
}
