package com.dortario.util;

/**
 * A form screen whose unsaved input is kept under {@link #moduleKey()}: {@link #saveCache()}
 * hands the input to keep (null when nothing changed) and {@link #getCache(Object)} shows a kept one.
 */
public interface FormCacheOperation<T> {
    String moduleKey();

    void getCache(T cache);

    T saveCache();

    boolean isPublish();

    boolean isEdit();
}
