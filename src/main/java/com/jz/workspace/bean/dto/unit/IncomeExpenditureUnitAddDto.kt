package com.jz.workspace.bean.dto.unit

/**
 * 新增收入/支出类型：type 1 收入，2 支出
 */
data class IncomeExpenditureUnitAddDto(
    var type: Int,
    var name: String,
    var status: Int,
)
