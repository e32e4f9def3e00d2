package com.dortario.msg;

public class NewMsgActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void actionStart(android.app.Activity arg0, com.dortario.common.GroupDiscussionInfo arg1) {
    }
}
