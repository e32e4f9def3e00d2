/*
 * Holds a callback told of a successful operation with two flags.
 */
package com.dortario.util;

public class BuyKaiGongDouUtil {
    public interface OperateSuccessListener {
        void doSuccess(boolean isFirst, boolean isSecond);
    }
}
