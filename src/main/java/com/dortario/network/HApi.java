package com.dortario.network;

public class HApi {
}
