package com.torlanex.library.base.activity;

public class BaseActivityOfViewModel<T, T1> extends androidx.appcompat.app.AppCompatActivity {

}
