/*
 * Base bottom sheet fragment that builds a vertical column from the title row binding and an empty
 * FrameLayout body. It hands both to customizeUi while the view is being created, then calls
 * customizeLogic once the view exists. Subclasses fill the body in customizeUi and set up
 * interaction in customizeLogic. mRootBinding is assigned only in onCreateView, so reading it
 * earlier throws.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanex.scaffold.databinding.ScaffoldDialogSnakeBinding

/**
 * 底部弹窗Fragment：顶部为标题行（tvStartInSnake、tvTitleInSnake、tvEndInSnake），
 * 子类在[customizeUi]中设置标题行并向内容区添加内容，在[customizeLogic]中设置交互
 */
abstract class BottomSheetDialogFragmentSnake : BottomSheetDialogFragment() {

    protected lateinit var mRootBinding: ScaffoldDialogSnakeBinding

    protected abstract fun customizeUi(rootBinding: ScaffoldDialogSnakeBinding, bodyContainer: FrameLayout, inflater: LayoutInflater)

    protected abstract fun customizeLogic(context: Context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The column is the fragment's root view, with the title row on top and the body below it.
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Inflated against the column for its layout params without attaching, then added
        // explicitly as the first child.
        mRootBinding = ScaffoldDialogSnakeBinding.inflate(inflater, root, false)
        root.addView(mRootBinding.root)
        val bodyContainer = FrameLayout(inflater.context)
        // The body sits below the title row at full width and wraps the height of its content.
        root.addView(bodyContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // customizeUi runs before the root is returned, so the views it adds are in place by the
        // time onViewCreated calls customizeLogic.
        customizeUi(mRootBinding, bodyContainer, inflater)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customizeLogic(view.context)
    }
}
