package com.dortario.util;

public class DrawableLinerarLayout {
}
