package com.torlanex.library.base.custom;

public class CommonBlackPopWindow {
    public interface ClickPopWindowListener {
    }
}
