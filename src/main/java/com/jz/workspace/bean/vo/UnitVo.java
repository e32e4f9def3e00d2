package com.jz.workspace.bean.vo;

/**
 * 可配置的“单位”条目（项目状态、项目类型、报销类型、收支类型……）的统一读取方式
 */
public interface UnitVo {
    /** 显示的名称 */
    CharSequence readUnitName();

    /** 是否允许编辑：1 不允许，2 允许 */
    Integer isAllow();

    /** 是否预置：1 预置，2 非预置 */
    Integer isPreset();

    /** 状态：1 开启，2 关闭 */
    Integer readStatus();

    /** 是否是同一个条目 */
    boolean sameAs(UnitVo other);
}
