package com.dortario.popwindow;

public class CommonBlackPopWindow {
    public interface ClickPopWindowListener {
    }
}
