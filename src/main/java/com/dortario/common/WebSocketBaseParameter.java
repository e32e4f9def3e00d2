package com.dortario.common;

/**
 * 长连接/接口回包数据的基类
 */
public class WebSocketBaseParameter implements java.io.Serializable {
}
