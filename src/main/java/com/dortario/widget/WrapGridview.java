package com.dortario.widget;

public class WrapGridview {
    public void setVisibility(int arg0) {
    }
    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener arg0) {
    }
    public void setAdapter(com.torlanex.telephonebook.adapter.TelephoneBookTagAdapter arg0) {
    }
}
