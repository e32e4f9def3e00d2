/*
 * Lets the user drill through the department tree and pick one or more departments, returned as an
 * ArrayList under KEY_RESULT_DATA_LIST. The tree is loaded once. Each level shown is pushed on
 * stack, its name is added to pathNames, and Back pops levels until only the root remains. Picks
 * live in selected, keyed by id in pick order, and are seeded from KEY_SELECTED_LIST. startAction
 * registers a one-time launcher on the host activity and passes only RESULT_OK to the callback.
 */
package com.jz.workspace.ui.company.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.company.adapter.DepartmentSelectAdapter
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.utils.DepartSelectImgUtils
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityDepartmentSelectBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicInteger

/**
 * 选择部门：逐级进入子部门，勾选后确定，结果（ArrayList<DepartmentItemBean>）放在 [KEY_RESULT_DATA_LIST] 返回
 */
class DepartmentSelectActivity : AppCompatActivity() {

    private val groupIdBean = WorkSpaceGroupIdBean()
    private val disposables = CompositeDisposable()
    /**
     * Holds one entry per level entered; once loaded, the root list is always at index 0.
     */
    private val stack = ArrayList<List<DepartmentItemBean>>()
    /**
     * Insertion order is the order results are returned in. A null id is a valid key, so
     * departments without an id share one entry.
     */
    private val selected = LinkedHashMap<String?, DepartmentItemBean>()
    private lateinit var tvPath: TextView
    private lateinit var adapter: DepartmentSelectAdapter
    private val pathNames = ArrayList<String>()

    /**
     * Any value other than SELECT_MODE_SINGLE is treated as multi-select by itemClick.
     */
    private val selectMode: Int get() = intent.getIntExtra(KEY_SELECT_MODE, DepartSelectImgUtils.SELECT_MODE_SINGLE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupIdBean.initIntentData(intent.extras)
        (intent.getSerializableExtra(KEY_SELECTED_LIST) as? ArrayList<*>)?.filterIsInstance<DepartmentItemBean>()?.forEach {
            // These are objects other than the loaded tree's; markSelected later swaps them for
            // the tree's own beans with the same id.
            selected[it.id] = it
        }
        val binding = WorkspaceActivityDepartmentSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navbar = binding.titleBar
        navbar.setNavbarTitleText(intent.getStringExtra(KEY_TITLE) ?: "选择部门")
        navbar.setOnNavbarLeftClickListener { onBackPressed() }
        navbar.setNavbarRightText("确定")
        navbar.setOnNavbarRightClickListener { confirm() }
        tvPath = binding.tvPath
        adapter = DepartmentSelectAdapter(selectMode)
        adapter.setItemSelectClickListener(object : DepartmentSelectAdapter.ItemSelectClickListener {
            override fun itemClickNext(index: Int, data: DepartmentItemBean) {
                // A department whose children are null cannot be entered, so the tap is ignored.
                val children = data.child_departments ?: return
                pathNames.add(data.name.orEmpty())
                show(children)
            }

            override fun itemClick(index: Int, data: DepartmentItemBean?) {
                data ?: return
                data.select = !data.select
                if (data.select) {
                    // In single mode, earlier picks are unchecked and dropped. select is set again
                    // in case that loop just unchecked this same bean.
                    if (selectMode == DepartSelectImgUtils.SELECT_MODE_SINGLE) {
                        selected.values.forEach { it.select = false }
                        selected.clear()
                        data.select = true
                    }
                    selected[data.id] = data
                } else {
                    selected.remove(data.id)
                }
                // A full refresh is needed, because in single mode a row elsewhere may have been
                // unchecked.
                adapter.notifyDataSetChanged()
            }
        })
        val recyclerView = binding.rvDepartment
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        load()
    }

    private fun load() {
        disposables.add(
            WorkSpaceRepository().getDepartmentTree(groupIdBean.groupId, groupIdBean.classType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val tree = it.data.orEmpty()
                    // Marking happens before showing, so the first bind already shows the checks.
                    markSelected(tree)
                    show(tree)
                }, {
                    // Failure only shows a toast; no retry is made.
                    Toast.makeText(this, it.message ?: "请求失败", Toast.LENGTH_SHORT).show()
                })
        )
    }

    private fun markSelected(list: List<DepartmentItemBean>) {
        list.forEach {
            if (selected.containsKey(it.id)) {
                it.select = true
                // Swaps the seeded bean for the tree's bean, so the list and the result share one
                // object. The walk recurses through every level.
                selected[it.id] = it
            }
            it.child_departments?.let { children -> markSelected(children) }
        }
    }

    private fun show(list: List<DepartmentItemBean>) {
        // Every call pushes, including the first load. The path joins names with " > ", for
        // example "Sales > East".
        stack.add(list)
        tvPath.text = pathNames.joinToString(" > ")
        adapter.addNewDataList(list)
    }

    private fun confirm() {
        // With KEY_REQUIRED set, confirming with nothing picked shows a toast and stays on the
        // screen.
        if (intent.getBooleanExtra(KEY_REQUIRED, false) && selected.isEmpty()) {
            Toast.makeText(this, "请选择部门", Toast.LENGTH_SHORT).show()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RESULT_DATA_LIST, ArrayList(selected.values)))
        finish()
    }

    override fun onBackPressed() {
        // Pops one level and redisplays its parent. At the root the screen closes normally, so the
        // caller never gets RESULT_OK.
        if (stack.size > 1) {
            stack.removeAt(stack.lastIndex)
            if (pathNames.isNotEmpty()) pathNames.removeAt(pathNames.lastIndex)
            tvPath.text = pathNames.joinToString(" > ")
            adapter.addNewDataList(stack.last())
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        const val KEY_RESULT_DATA_LIST = "KEY_RESULT_DATA_LIST"
        const val KEY_SELECTED_LIST = "KEY_SELECTED_LIST"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_SELECT_MODE = "KEY_SELECT_MODE"
        const val KEY_INCLUDE_CHILDREN = "KEY_INCLUDE_CHILDREN"
        const val KEY_REQUIRED = "KEY_REQUIRED"

        /**
         * Shared counter, so each startAction call registers under a new key: department_select_1,
         * then department_select_2.
         */
        private val nextKey = AtomicInteger()

        /**
         * 打开部门选择，结果通过 [callback] 返回
         * @param fragment 从 Fragment 打开时传入，否则为 null
         * @param bundle 单位标识
         * @param selectMode 选择方式，1 单选，其余多选
         * @param selectedList 已选的部门
         */
        @JvmStatic
        fun startAction(
            activity: FragmentActivity,
            fragment: Fragment?,
            bundle: Bundle,
            title: String?,
            includeChildren: Boolean,
            required: Boolean,
            selectMode: Int,
            selectedList: List<DepartmentItemBean>?,
            callback: (ActivityResult) -> Unit,
        ) {
            // Uses the fragment's activity when it has one; otherwise the given activity hosts the
            // launcher.
            val host = fragment?.activity ?: activity
            val intent = Intent(host, DepartmentSelectActivity::class.java).apply {
                putExtras(bundle)
                putExtra(KEY_TITLE, title)
                putExtra(KEY_INCLUDE_CHILDREN, includeChildren)
                putExtra(KEY_REQUIRED, required)
                putExtra(KEY_SELECT_MODE, selectMode)
                putExtra(KEY_SELECTED_LIST, ArrayList(selectedList.orEmpty()))
            }
            var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
            // Registered without a lifecycle owner, so the callback unregisters it on the first
            // result, whatever the code.
            launcher = host.activityResultRegistry.register(
                "department_select_" + nextKey.incrementAndGet(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                if (result.resultCode == Activity.RESULT_OK) callback(result)
            }
            launcher.launch(intent)
        }
    }
}
