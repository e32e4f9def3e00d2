package com.dortario.event;

public class AppEventUtil {
}
