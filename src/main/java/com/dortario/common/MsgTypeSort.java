package com.dortario.common;

/**
 * 消息分组排序变化的事件（LiveEventBus 按类型分发）
 */
public class MsgTypeSort implements java.io.Serializable, com.jeremyliao.liveeventbus.core.LiveEvent {
}
