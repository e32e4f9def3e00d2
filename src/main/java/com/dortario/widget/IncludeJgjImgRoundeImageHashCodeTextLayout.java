package com.dortario.widget;

public class IncludeJgjImgRoundeImageHashCodeTextLayout {
}
