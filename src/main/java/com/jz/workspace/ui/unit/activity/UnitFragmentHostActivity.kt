/*
 * Base unit settings screen that hosts a list fragment under a navbar. Subclasses supply the
 * title, the list fragment and what happens to a name entered through the navbar add button.
 * Unlike SimpleUnitListActivity, this class never reloads anything itself, so refreshing the list
 * after an add is left to the fragment and its view model. groupId and classType are read from the
 * intent on each access, and a missing extra gives an empty string.
 */
package com.jz.workspace.ui.unit.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jz.common.utils.DialogUtils
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityUnitHostBinding

/**
 * 单位设置页：标题栏（右侧“新增”）+ 单位列表 Fragment。
 * 参数 arg_group_id、arg_class_type
 */
abstract class UnitFragmentHostActivity : AppCompatActivity() {

    protected val groupId: String get() = intent.getStringExtra(ARG_GROUP_ID).orEmpty()
    protected val classType: String get() = intent.getStringExtra(ARG_CLASS_TYPE).orEmpty()

    /** 标题 */
    abstract fun getUnitTitle(): String

    /** 列表 */
    abstract fun createListFragment(): Fragment

    /** 输入名称后新增 */
    abstract fun addUnit(name: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WorkspaceActivityUnitHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navbar = binding.titleBar
        navbar.setNavbarTitleText(getUnitTitle())
        navbar.setOnNavbarLeftClickListener { finish() }
        navbar.setNavbarRightText("新增")
        navbar.setOnNavbarRightClickListener { showAdd() }
        // Only on first creation, because after a recreation the fragment manager restores the
        // existing fragment and adding another would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.flUnitContainer.id, createListFragment()).commit()
        }
    }

    private fun showAdd() {
        DialogUtils.showInput(this, "新增" + getUnitTitle(), null) { addUnit(it) }
    }

    companion object {
        /**
         * These key strings are the same as AbsUnitListFragment's argument keys, although the
         * fragment reads them from its arguments rather than from an intent.
         */
        const val ARG_GROUP_ID = "arg_group_id"
        const val ARG_CLASS_TYPE = "arg_class_type"
    }
}
