package com.dortario.util;

public class GroupHttpRequest {
}
