package com.dortario.util;

public class ProductUtil {
}
