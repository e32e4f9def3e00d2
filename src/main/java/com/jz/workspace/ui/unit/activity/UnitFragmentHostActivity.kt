package com.jz.workspace.ui.unit.activity

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.flUnitContainer.id, createListFragment()).commit()
        }
    }

    private fun showAdd() {
        val editText = EditText(this)
        AlertDialog.Builder(this)
            .setTitle("新增" + getUnitTitle())
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val name = editText.text.toString().trim()
                if (name.isNotEmpty()) addUnit(name)
            }
            .show()
    }

    companion object {
        const val ARG_GROUP_ID = "arg_group_id"
        const val ARG_CLASS_TYPE = "arg_class_type"
    }
}
