package com.dortario.common;

public class Pdf {
}
