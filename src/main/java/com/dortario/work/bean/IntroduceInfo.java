/*
 * Read-only holder of an intro text, a voice path, its voice_long length and an is_show flag;
 * unfilled values stay 0 or null.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class IntroduceInfo implements Serializable {
    private int is_show;
    private String introduce;
    private String voice_path;
    private int voice_long;

    public int getIs_show() {
        return is_show;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getVoice_path() {
        return voice_path;
    }

    public int getVoice_long() {
        return voice_long;
    }
}
