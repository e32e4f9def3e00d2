package com.dortario.functionmodule.widget.personfiltrate;

public class SideFiltrateView {
    public SelectedData getSelectedData() {
        return null;
    }
    public void closeSecondLevel(com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateLevel2WorkTypeView arg0, int arg1) {
    }
    public interface OnClickListener {
    }
    public static class SelectedData {
    }
}
