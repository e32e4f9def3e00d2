package com.dortario.adapter;

public class ShareMenuAdapter {
}
