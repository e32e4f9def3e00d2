package com.dortario.common;

public class MsgTypeSort {
}
