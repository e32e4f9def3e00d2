package com.dortario.util;

public class ThreadPoolUtils {
    public static com.dortario.util.ThreadPoolUtils fixedThreadPool;
    public void execute(Runnable arg0) {
    }
}
