package com.dortario.util;

public class DrawableTools {
}
