package com.jz.basic.widget.wheel2d

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * 滚轮停下时让最近的条目对齐到中间
 */
class Wheel2DSnapHelper : LinearSnapHelper()
