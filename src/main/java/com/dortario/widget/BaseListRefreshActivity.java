package com.dortario.widget;

public class BaseListRefreshActivity<T, T1, T2> extends androidx.appcompat.app.AppCompatActivity {

}
