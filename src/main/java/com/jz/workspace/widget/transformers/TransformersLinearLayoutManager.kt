package com.jz.workspace.widget.transformers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * [TransformersView] 里列表的布局管理器
 */
class TransformersLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
