package com.dortario.util;

public class GlideUtils {
}
