/*
 * match keeps, in their original order, the beans for which matchObject returns non-null.
 * matchObject reads the String fields of the bean by reflection, starting from the given class.
 */
package com.dortario.util;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Filters search beans by the text typed in a search box: a bean matches when one of its
 * name or telephone fields contains the text (case-insensitive). Empty text matches everything.
 */
public class SearchMatchingUtil {
    public static <T> ArrayList<T> match(Class<T> cls, List<T> list, String matchString) {
        ArrayList<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T bean : list) {
            // A null bean in the list is dropped, because matchObject returns null for it.
            if (matchObject(cls, bean, matchString) != null) {
                result.add(bean);
            }
        }
        return result;
    }

    public static <T> T matchObject(Class<T> cls, T bean, String matchString) {
        if (bean == null) {
            return null;
        }
        if (TextUtils.isEmpty(matchString)) {
            return bean;
        }
        String key = matchString.toLowerCase();
        // Walks from cls up to Object, so inherited fields count; fields declared only on a
        // subclass of cls are not seen, even when the bean is one.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String name = field.getName().toLowerCase();
                // Only String fields whose lower-cased name contains name, tel or phone are
                // compared, e.g. realName or telephone; an int phone field is skipped.
                if (field.getType() != String.class || !(name.contains("name") || name.contains("tel") || name.contains("phone"))) {
                    continue;
                }
                try {
                    // Lets private fields be read; an IllegalAccessException skips only that
                    // field.
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null && value.toString().toLowerCase().contains(key)) {
                        return bean;
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return null;
    }
}
