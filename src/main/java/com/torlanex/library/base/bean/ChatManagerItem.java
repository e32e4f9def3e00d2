package com.torlanex.library.base.bean;

public class ChatManagerItem implements java.io.Serializable {
}
