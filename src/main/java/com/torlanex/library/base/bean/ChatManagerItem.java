package com.torlanex.library.base.bean;

public class ChatManagerItem {
}
