// Stand-in for Umeng U-Share's SHARE_MEDIA (com.umeng.socialize, not served here): the platforms the
// app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
