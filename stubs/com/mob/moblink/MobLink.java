// Stand-in for MobTech's MobLink (com.mob.moblink, not served here): scene restoring from links that
// opened the app. Without the MobLink service no intent carries a scene, so a new intent restores
// nothing.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;

public final class MobLink {

    private MobLink() {
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
