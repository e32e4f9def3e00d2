package com.jz.workspace.bean.dto.unit

/**
 * 修改收入/支出类型
 */
data class IncomeExpenditureUnitUpdateDto(
    var name: String,
    var status: Int,
)
