package com.dortario.functionmodule.widget.personfiltrate.child;

public class CommonChildView {
    public void setSelectedName(String arg0) {
    }
}
