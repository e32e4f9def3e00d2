package com.dortario.util;

public class TextTools {

}
