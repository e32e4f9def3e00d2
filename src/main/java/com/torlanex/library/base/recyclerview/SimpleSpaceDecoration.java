package com.torlanex.library.base.recyclerview;

public class SimpleSpaceDecoration {
}
