package com.dortario.msg;

/**
 * What a chat row hands back to the chat screen.
 */
public interface MessageBroadCastListener {

    /** Opens the detail of the notice, log, safety or quality record at this list position. */
    void toNoticeOrLogSafeQualityDetail(int position);
}
