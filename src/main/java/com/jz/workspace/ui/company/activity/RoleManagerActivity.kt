/*
 * Shows the roles of one workspace group with their member counts, and lets the user add, rename
 * or delete a role. onCreate fills groupIdBean from the launch extras, and every repository call
 * passes its groupId and classType. Each write goes through run, which posts an event name on
 * DataBus and then reloads through load. load replaces the shared roles list, which both the
 * adapter and the click handler read by position. All subscriptions go into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.jz.workspace.ui.company.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.basic.databus.DataBus
import com.jz.common.utils.DialogUtils
import com.jz.common.utils.JsonBodyBuilder
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.constance.ADD_ROLE
import com.jz.workspace.constance.DELETE_ROLE
import com.jz.workspace.constance.MODIFY_ROLE
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.company.bean.RoleBean
import com.jz.workspace.widget.RecyclerItemClickSupport
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityTitleRecyclerBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 角色（岗位）管理：角色列表及人数，新增、重命名、删除角色
 */
@Route(path = "/workspace_impl/role_manager")
class RoleManagerActivity : AppCompatActivity() {

    /**
     * Must be filled from the intent in onCreate before any request is built, because it supplies
     * groupId and classType to every call.
     */
    private val groupIdBean = WorkSpaceGroupIdBean()
    private val repository = WorkSpaceRepository()
    private val disposables = CompositeDisposable()
    /**
     * The adapter rows and the click lookups both read this list by position, and only load
     * replaces its contents.
     */
    private val roles = mutableListOf<RoleBean>()
    private val adapter = RoleAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before load, so the first request already carries the ids from the launch bundle.
        groupIdBean.initIntentData(intent.extras)
        val binding = WorkspaceActivityTitleRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navbar = binding.titleBar
        navbar.setNavbarTitleText("角色管理")
        navbar.setOnNavbarLeftClickListener { finish() }
        navbar.setNavbarRightText("新增角色")
        navbar.setOnNavbarRightClickListener {
            // The entered name becomes a body with a single name field. On success, run posts
            // ADD_ROLE and reloads the list.
            DialogUtils.showInput(this, "新增角色", "") { name -> run(repository.createRole(groupIdBean.groupId, groupIdBean.classType, nameBody(name)), ADD_ROLE) }
        }
        val recyclerView = binding.rvList
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // getOrNull ignores a click whose position no longer exists after a reload has shrunk the
        // list.
        RecyclerItemClickSupport.attach(recyclerView) { position -> roles.getOrNull(position)?.let { showActions(it) } }
        load()
    }

    /**
     * Results are switched to the main thread before roles is changed, because the adapter reads
     * roles from there.
     */
    private fun load() {
        disposables.add(
            repository.getCompanyRoleList(groupIdBean.groupId, groupIdBean.classType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    roles.clear()
                    // A null data or list gives an empty list, so the screen clears rather than
                    // keeping stale roles.
                    roles.addAll(it.data?.list.orEmpty())
                    adapter.notifyDataSetChanged()
                }, { toast(it) })
        )
    }

    /**
     * Builds the request body with one name field; create and rename both use it.
     */
    private fun nameBody(name: String) = JsonBodyBuilder.create().apply { add("name", name) }.build()

    /**
     * This is the success path for every write. The event name is posted as both the channel and
     * the payload, and then the list is reloaded from the server rather than patched locally. A
     * failure only shows a toast and leaves the list unchanged.
     */
    private fun run(request: Observable<*>, event: String) {
        disposables.add(
            request.observeOn(AndroidSchedulers.mainThread()).subscribe({
                DataBus.instance().with<String>(event).postData(event)
                load()
            }, { toast(it) })
        )
    }

    /**
     * Opens a two-item sheet titled with the role name. Index 0 renames and index 1 deletes, so
     * the order passed to setList must match the when branches.
     */
    private fun showActions(role: RoleBean) {
        ListCloseableTitleBottomSheetDialog.Builder { ListCloseableTitleBottomSheetDialog<String>(this) }
            .setList(listOf("重命名", "删除"))
            .setOnItemName { _, item -> item }
            .setOnClickItem { which, _ ->
                when (which) {
                    // Pre-fills the input with the current name, or with empty text when the name
                    // is null.
                    0 -> DialogUtils.showInput(this, "重命名", role.name.orEmpty()) { name ->
                        run(repository.updateRole(groupIdBean.groupId, groupIdBean.classType, role.id, nameBody(name)), MODIFY_ROLE)
                    }
                    // Asks for confirmation first. Only the end button starts the delete request.
                    1 -> TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(this) }
                        .setContentText("确定删除角色“${role.name}”吗？")
                        .setBottomStartBtText("取消")
                        .setBottomEndBtText("删除")
                        .setOnDialogViewClickListener { popup, view ->
                            if (view.id == R.id.bt_bottom_end) {
                                run(repository.deleteRole(groupIdBean.groupId, groupIdBean.classType, role.id), DELETE_ROLE)
                            }
                            // The dialog closes on either button, whether or not a delete was
                            // started.
                            popup.dismissPopup()
                        }
                        .build()
                        .show()
                }
            }
            .setTitleText(role.name)
            .build()
            .show()
    }

    /**
     * Falls back to a generic failure text when the throwable has no message.
     */
    private fun toast(throwable: Throwable) {
        Toast.makeText(this, throwable.message ?: "请求失败", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests, so their callbacks no longer reload the list or show toasts
        // after the screen is destroyed.
        disposables.dispose()
    }

    /**
     * Declared as an inner class so it can read roles and the activity's getString directly.
     */
    private inner class RoleAdapter : RecyclerView.Adapter<RoleAdapter.Holder>() {
        inner class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_row, parent, false) as TextView)
        }

        override fun getItemCount(): Int = roles.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val role = roles[position]
            // Shows the name followed by the user_count string formatted with the count. A null
            // name becomes empty and a null count shows as 0; for example, a role with count null
            // renders as its name plus the text for 0.
            holder.textView.text = role.name.orEmpty() + getString(R.string.user_count, (role.count ?: 0).toString())
        }
    }

    companion object {
        @JvmStatic
        fun start(groupId: String?, classType: String?, companyId: String?) {
            // Uses the same path as the @Route annotation. The bundle carries groupId, classType
            // and companyId, with the second argument left null.
            ARouter.getInstance().build("/workspace_impl/role_manager")
                .with(WorkSpaceGroupIdBean.createBundle(groupId, null, classType, companyId))
                .navigation()
        }
    }
}
