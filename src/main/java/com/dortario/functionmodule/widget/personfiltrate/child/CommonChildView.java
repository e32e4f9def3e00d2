package com.dortario.functionmodule.widget.personfiltrate.child;

public class CommonChildView {
    public void setSelectedName(String arg0) {
    }
    public CommonChildView(android.content.Context arg0, String arg1, Object arg2) {
    }
    public CommonChildView() {
    }
}
