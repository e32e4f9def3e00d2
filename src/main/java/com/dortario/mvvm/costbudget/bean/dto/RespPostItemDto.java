/*
 * Holds a single id from a response.
 */
package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class RespPostItemDto implements Serializable {
    public Integer id;
}
