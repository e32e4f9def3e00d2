package com.dortario.common;

public class Cloud {
}
