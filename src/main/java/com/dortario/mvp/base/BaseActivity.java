package com.dortario.mvp.base;

public class BaseActivity<T, T1> extends androidx.appcompat.app.AppCompatActivity {
}
