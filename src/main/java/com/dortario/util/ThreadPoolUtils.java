package com.dortario.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's worker threads for local work (sorting, matching, database).
 */
public class ThreadPoolUtils {
    public static final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);
}
