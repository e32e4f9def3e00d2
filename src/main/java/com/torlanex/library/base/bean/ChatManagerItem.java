package com.torlanex.library.base.bean;

public class ChatManagerItem implements java.io.Serializable {
    public ChatManagerItem(String arg0, int arg1, android.graphics.drawable.Drawable arg2) {
    }
}
