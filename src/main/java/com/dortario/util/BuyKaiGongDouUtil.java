package com.dortario.util;

public class BuyKaiGongDouUtil {
    public interface OperateSuccessListener {
    }
}
