package com.dortario.util;

public class NameUtil {
}
