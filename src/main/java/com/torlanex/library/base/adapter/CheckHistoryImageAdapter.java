package com.torlanex.library.base.adapter;

public class CheckHistoryImageAdapter {
}
