package com.dortario.util.chinacalendar;

public class StringUtil {
}
