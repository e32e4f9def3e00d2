/*
 * Lets the user pick work types from a tree fetched once in onCreate. The response is flattened
 * into allWorkTypes, narrowed by the search keyword into shownWorkTypes, and shown by name in a
 * multiple-choice list. selected outlives each search, and refreshChecks re-derives every row's
 * check mark from it after each rebuild or click. Confirm returns a copy of selected, while
 * leaving through the title bar finishes without setting a result.
 */
package com.torlanex.workerimpl.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torlanex.workerimpl.bean.dto.resp.WorkTypeResp
import com.torlanex.workerimpl.components.UniversalSelectionProcessor
import com.torlanex.workerimpl.components.WorkTypeFilterForPublishRecruitment
import com.torlanex.workerimpl.databinding.ActivityWorkTypeSelectorBinding
import com.torlanex.workerimpl.net.HApiOfRecruitment
import com.jz.basic.network.ApiManager
import com.torlanex.workerimpl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 选择工种：按 selection_process 的规则单选或多选，work_type_filter 决定哪些工种可选，
 * enhanced_search 时可按名称搜索；确定后以 selected_result 返回所选工种。
 */
@Route(path = "/work/work-type-selector")
class WorkTypeSelectorActivity : AppCompatActivity() {

    private lateinit var processor: UniversalSelectionProcessor
    private var filter: WorkTypeFilterForPublishRecruitment? = null
    /**
     * Holds every selectable type from the last successful response, in depth-first tree order.
     * shownWorkTypes is its keyword-filtered subset, and its indices match the adapter's
     * positions.
     */
    private val allWorkTypes = ArrayList<WorkTypeResp>()
    private val shownWorkTypes = ArrayList<WorkTypeResp>()
    private val selected = ArrayList<WorkTypeResp>()
    private lateinit var listView: ListView
    private lateinit var adapter: ArrayAdapter<String>
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? makes a missing extra, or one of another class, fall back to a processor built from
        // fixed arguments instead of crashing.
        processor = intent.getSerializableExtra("selection_process") as? UniversalSelectionProcessor
            ?: UniversalSelectionProcessor(false, 3, 1)
        filter = intent.getSerializableExtra("work_type_filter") as? WorkTypeFilterForPublishRecruitment
        val binding = ActivityWorkTypeSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setOnNavbarLeftClickListener { finish() }
        if (intent.getBooleanExtra("enhanced_search", false)) {
            binding.etSearch.apply {
                visibility = View.VISIBLE
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) = show(s?.toString().orEmpty())
                })
            }
        }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, ArrayList())
        listView = binding.list.apply {
            this.adapter = this@WorkTypeSelectorActivity.adapter
            // position indexes shownWorkTypes, which holds because show rebuilds that list and the
            // adapter together. When toggle returns false, a toast reports the processor's
            // maxCount. Checks are refreshed either way, so the list shows selected as it now
            // stands.
            setOnItemClickListener { _, _, position, _ ->
                if (!processor.toggle(selected, shownWorkTypes[position])) {
                    Toast.makeText(this@WorkTypeSelectorActivity, "最多选择${processor.maxCount}个工种", Toast.LENGTH_SHORT).show()
                }
                refreshChecks()
            }
        }
        binding.btnConfirm.setOnClickListener {
            // A new list goes into the result, so later edits to selected do not reach it. The
            // extra needs WorkTypeResp to be Parcelable.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("selected_result", ArrayList(selected)))
            finish()
        }
        // The same selectableLevel is sent as the request type and later decides which nodes are
        // kept.
        disposable = ApiManager.getAnnotationApiService(HApiOfRecruitment::class.java).workTypes(processor.selectableLevel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On any state other than 1 the response is ignored and the list stays as it was,
                // which is empty on first load.
                if (it.state != 1) return@subscribe
                allWorkTypes.clear()
                collect(it.values.orEmpty())
                show("")
            }, {
                Toast.makeText(this@WorkTypeSelectorActivity, "获取工种失败，请稍后重试", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * 展开工种树，留下可选的工种。
     */
    private fun collect(workTypes: List<WorkTypeResp>) {
        workTypes.forEach {
            // Without a filter, a node is kept only when its level equals selectableLevel.
            // Children are walked whether or not their parent was kept. So with selectableLevel 2,
            // a level-1 node holding two level-2 children adds just the two children, in order.
            if (filter?.accept(it, processor.selectableLevel) ?: (it.level == processor.selectableLevel)) allWorkTypes.add(it)
            collect(it.children.orEmpty())
        }
    }

    private fun show(keyword: String) {
        shownWorkTypes.clear()
        // A blank keyword shows everything. Otherwise matching is a case-sensitive substring test,
        // and types with no name are dropped. Example: keyword "ain" keeps "Painter" but not
        // "Carpenter".
        shownWorkTypes.addAll(allWorkTypes.filter { keyword.isBlank() || it.name?.contains(keyword) == true })
        adapter.clear()
        adapter.addAll(shownWorkTypes.map { it.name.orEmpty() })
        refreshChecks()
    }

    private fun refreshChecks() {
        // contains uses WorkTypeResp's equals, so a type stays checked across searches while an
        // equal object is in selected.
        shownWorkTypes.forEachIndexed { index, workType -> listView.setItemChecked(index, selected.contains(workType)) }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
