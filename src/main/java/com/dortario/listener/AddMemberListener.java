package com.dortario.listener;

public interface AddMemberListener {
}
