package com.dortario.util.appserver;

public class BuyAppServerUtil {
}
