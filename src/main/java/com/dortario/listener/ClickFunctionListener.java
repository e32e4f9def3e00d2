package com.dortario.listener;

public interface ClickFunctionListener {
}
