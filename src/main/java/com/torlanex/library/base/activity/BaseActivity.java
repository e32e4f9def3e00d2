package com.torlanex.library.base.activity;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

}
