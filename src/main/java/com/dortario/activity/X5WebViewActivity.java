package com.dortario.activity;

public class X5WebViewActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void actionStart(android.app.Activity arg0, String arg1, String arg2) {
    }
    public static void actionStart(android.app.Activity arg0, String arg1) {
    }
}
