package com.dortario.widget;

public class DragFullScrollView {
    public void setOnLongClickListener(Object arg0) {
    }
    public void setOpenStartDrag(boolean arg0) {
    }
    public void setListener(Object arg0) {
    }
    public void setDiscard(boolean arg0) {
    }
    public interface DragFinishListener {
    void onScrollFinish(int deltaX, int deltaY, boolean b);
    void onScroll(int deltaX, int deltaY);
    void scrollInit(int deltaX, int deltaY);
    void onClick();
    }
}
