/*
 * Callback pair that reports a group id being added or removed.
 */
package com.dortario.listener;

public interface AddMemberListener {
    void add(int groupId);
    void remove(int groupId);
}
