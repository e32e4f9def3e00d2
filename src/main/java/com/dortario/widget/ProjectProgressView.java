package com.dortario.widget;

public class ProjectProgressView {
}
