package com.dortario.common;

public class CloudBuyInfo {
}
