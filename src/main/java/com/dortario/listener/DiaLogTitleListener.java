package com.dortario.listener;

public interface DiaLogTitleListener {
}
