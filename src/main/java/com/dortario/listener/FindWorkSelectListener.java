/*
 * Lets a caller read the chosen work type's level and id.
 */
package com.dortario.listener;

public interface FindWorkSelectListener {
    int getSelectedWorkTypeLevel();
    String getSelectWorkTypeId();
}
