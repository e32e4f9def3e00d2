package com.jz.workspace.ui.unit.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torlanex.scaffold.navbar.ScaffoldNavbarView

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
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val navbar = ScaffoldNavbarView(this)
        navbar.setNavbarTitleText(getUnitTitle())
        navbar.setOnNavbarLeftClickListener { finish() }
        navbar.setNavbarRightText("新增")
        navbar.setOnNavbarRightClickListener { showAdd() }
        root.addView(navbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, createListFragment()).commit()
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
