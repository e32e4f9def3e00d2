/*
 * Holds a single typeId from a response.
 */
package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class RespCreateItemDto implements Serializable {
    public Integer typeId;
}
