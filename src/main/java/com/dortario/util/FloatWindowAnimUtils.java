package com.dortario.util;

public class FloatWindowAnimUtils {
}
