package com.torlanex.library.base.custom;

public class WrapGridview {
    public void setAdapter(com.dortario.adapter.SquaredImageAdapter arg0) {
    }
    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener arg0) {
    }
    public void setVisibility(int arg0) {
    }
}
