package com.dortario.util;

public class SmoothScrollLayoutManager {
}
