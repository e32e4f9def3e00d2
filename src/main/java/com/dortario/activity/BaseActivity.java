package com.dortario.activity;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    public void loadMoreDataView() {
    }
}
