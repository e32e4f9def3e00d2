package com.dortario.listener;

public interface TipsClickListener {
}
