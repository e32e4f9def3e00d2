/*
 * A request body whose JSON carries the items under a list key.
 */
package com.torlanex.scaffold.keel.bean;

import java.util.List;

/**
 * 以list字段提交的列表请求体
 */
public class ReqListPack<T> {

    public List<T> list;
}
