/*
 * Shows a company's workers for picking and selecting. requestHttp fetches the workers through
 * workerListAll and turns each record into a CompanyUserBean. It marks the workers already in the
 * base class's selection list and groups them with CompanyWorkerUserAdapter.changeUserInfo. The
 * grouped list goes to the adapter and its first letters go to the indexer bar. The flat result is
 * kept in allList, so search filters it again on a background thread without a new request, and
 * clicks, setSelectData and refreshes all work on the same selection list from getSelectNewData.
 */
package com.jz.workspace.ui.labor.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.scaffold.getDp
import com.torlanex.scaffold.utils.CharacterParser
import com.torlanex.scaffold.widget.ScaffoldIndexerView
import com.jz.common.utils.CommonImageLoader
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.adapter.CompanyWorkerUserAdapter
import com.jz.workspace.ui.labor.bean.SortLetterBean
import com.jz.workspace.ui.labor.bean.getLoginPhone
import com.jz.workspace.ui.labor.bean.getShowName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 公司工人选择列表
 */
class WorkspaceShitCompanyWorkerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WorkspaceShitListBaseView<CompanyUserBean>(context, attrs, defStyleAttr) {
    private val repository = HrmRepository()
    private var mAdapter: CompanyWorkerUserAdapter? = null
    private var mIndexerView: ScaffoldIndexerView? = null
    private var title: String? = null
    /**
     * Holds the last successful fetch, which search filters. It is null before the first fetch and
     * empty after a failed one, and in both cases search yields an empty list.
     */
    private var allList: List<CompanyUserBean>? = null
    private var type = LOADING_TYPE
    /**
     * Holds the mode so that an adapter created later in initRecyclerView is given it. A mode set
     * after that point is also pushed straight to the existing adapter.
     */
    private var selectMode = -1

    companion object {
        val LOADING_TYPE_GROUP_MANAGE = 1
        val LOADING_TYPE = 2
    }

    var pid: Int? = null
    var exclude_pid: String? = null // 排除id
    var workingTeamId: Int? = null //班组id
    var exclude_working_team_id: String? = null //排除班组id
    var enterStatus: Int? = null
    /**
     * A value of 1 drops the scope_type filter and is sent with the request. A value of 2 keeps
     * scope "1,2" and tags blacklisted workers. Any other value sends null.
     */
    var exclude_black_list: Int? = null // 是否排除黑名单 1-是 2-否

    init {
        binding.searchLayout.editText?.hint = "请输入工人名称/手机号/uid查找"
        // The indexer bar is placed over the list inside flContainer and kept in mIndexerView, so
        // later data can update its letters.
        val indexerView = initIndexBar(context)
        binding.flContainer.addView(indexerView)
        mIndexerView = indexerView
    }

    override fun loadData() {
        requestHttp()
    }

    /**
     * Falls back to "选择工人" when no title has been set.
     */
    override fun getTitle(): String = title ?: "选择工人"

    fun setTitle(title: String?) {
        this.title = title
        setTitleText(title)
    }

    override fun finishRefresh(data: List<CompanyUserBean>) {
        super.finishRefresh(data)
        // The message depends on the adapter's search key, so both search and requestHttp store
        // that key before they call this. A blank key gives the default text, and any other key
        // gives the "no matching data" text.
        noDataTxt = if (TextUtils.isEmpty(mAdapter?.searchKey)) {
            getDefaultEmptyTxt()
        } else {
            "未搜索到匹配的数据"
        }
    }

    fun setDataList(data: Pair<List<SortLetterBean<CompanyUserBean>>, List<Char>>) {
        // The second list becomes the indexer letters as a mutable copy, and the first list feeds
        // the adapter.
        mIndexerView?.indexes = data.second.toMutableList()
        mAdapter?.setList(data.first)
    }

    fun setSelectData(data: List<CompanyUserBean>) {
        // Refills the existing selection list in place, so the click handler and requestHttp keep
        // reading the same object.
        getSelectNewData().clear()
        getSelectNewData().addAll(data)
    }

    /**
     * 设置加载类型，默认LOADING_TYPE
     */
    fun setLoadType(type: Int) {
        this.type = type
    }

    /**
     * 设置选择模式
     */
    fun setShowSelectMode(showSelectMode:Int = -1) {
        selectMode = showSelectMode
        mAdapter?.showSelectMode = showSelectMode
    }

    override fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = CompanyWorkerUserAdapter(context)
        mAdapter?.showSelectMode = selectMode
        // In mode 1 a tap replaces the whole selection with this worker and at once calls both
        // outer callbacks. In any other mode a tap toggles isSelect and adds or removes the
        // worker, with no callback.
        mAdapter?.onClickSelect = { _: Int, _: Int, bean: CompanyUserBean ->
            // 1 为单选：选中即确认
            if (mAdapter?.showSelectMode == 1) {
                getSelectNewData().clear()
                getSelectNewData().add(bean)
                sureOuter?.invoke(getSelectNewData())//外置
                sureOuterOther?.invoke(getSelectNewData(), true)
            } else {
                bean.isSelect = !bean.isSelect
                mAdapter?.notifyDataChanged()
                if (bean.isSelect) {
                    getSelectNewData().add(bean)
                } else {
                    getSelectNewData().remove(bean)
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun initIndexBar(context: Context): ScaffoldIndexerView {
        val indexBar = ScaffoldIndexerView(context)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.topMargin = 10.getDp()
        layoutParams.bottomMargin = 10.getDp()
        indexBar.layoutParams = layoutParams
        val padding = 10.getDp()
        indexBar.setPadding(padding, padding, padding, padding)
        // A null letter is ignored. getPositionForSection returns -1 when the letter has no
        // section, and then nothing scrolls. Otherwise countGroupRangeItem over 0..position gives
        // the list position, and offset 0 brings that row to the top.
        indexBar.setOnIndexChangedListener { index ->
            if (index == null) {
                return@setOnIndexChangedListener
            }
            // When the adapter is null this falls back to 0, so it scrolls to the first row.
            val position = mAdapter?.getPositionForSection(index.toString()) ?: 0
            if (position != -1) {
                val position2 = mAdapter?.countGroupRangeItem(0, position) ?: 0
                val layoutManager = binding.recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(position2, 0)
                }
            }
        }
        return indexBar
    }

    /**
     * 搜索数据
     * 本地搜索
     */
    override fun search(searchKey: String?) {
        mAdapter?.searchKey = searchKey ?: ""
        // Filtering and grouping run on the io scheduler and the result comes back on the main
        // thread. The Pair carries both the grouped list and the flat filtered list.
        addDisposable(Observable.fromCallable {
            handlerCompanyMemberInfoList(allList, searchKey)
        }.map {
            val list = CompanyWorkerUserAdapter.changeUserInfo(it)
            Pair(list, it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val indexList = mutableListOf<Char>()
                data.first.forEach {
                    // Adds one letter for each element of the grouped list, taken from the first
                    // character of its sort letters.
                    indexList.add(it.getSortLetters()[0])
                }
                setDataList(Pair(data.first, indexList))
                finishRefresh(data.second)
            }) {
                // On error the adapter and the indexer are cleared and the empty state is shown.
                setDataList(Pair(listOf(), mutableListOf()))
                finishRefresh(arrayListOf())
            })
    }

    /**
     * A member matches when the key is a substring of its name, of
     * CharacterParser.getSelling(name), of its phone, or of its id as text. An id of 0 becomes ""
     * and never matches. For example, key "13" matches phone "13800000000" or id 213. A null or
     * empty key returns a copy of the whole list.
     */
    private fun handlerCompanyMemberInfoList(dataList: List<CompanyUserBean>?, matchString: String?): MutableList<CompanyUserBean> {
        val list = mutableListOf<CompanyUserBean>()
        if (dataList == null) {
            return list
        }
        if (!matchString.isNullOrEmpty()) {
            val characterParser = CharacterParser.getInstance()
            for (member in dataList) {
                val userName = member.name
                val phone = member.phone
                val id = if (member.id == 0) "" else member.id.toString()
                if (!userName.isNullOrEmpty() && userName.contains(matchString) ||
                    !userName.isNullOrEmpty() && characterParser.getSelling(userName).contains(matchString) ||
                    !phone.isNullOrEmpty() && phone!!.contains(matchString) ||
                    !id.isNullOrEmpty() && id.contains(matchString)
                ) {
                    list.add(member)
                }
            }
        } else {
            list.addAll(dataList)
        }
        return list
    }

    fun requestHttp() {
        // The key from the search box is stored on the adapter so the empty text after the refresh
        // matches it.
        val searchKey = binding.searchLayout.mSearchKeyWork
        mAdapter?.searchKey = searchKey
        // Uses companyId when classType is "team" and groupId otherwise. A null value is sent as
        // "".
        val token = if ("team" == groupIdBean.classType) {
            groupIdBean.companyId
        } else {
            groupIdBean.groupId
        }
        var scope_type: String? = "1,2"
        if (exclude_black_list != null && exclude_black_list == 1) {
            scope_type = null
        }
        // The last argument passes exclude_black_list only when it equals 1, and null otherwise.
        addDisposable(HrmRepository().workerListAll(token ?: "", "company", null, scope_type, enterStatus, pid, workingTeamId, exclude_pid, exclude_working_team_id,if (exclude_black_list != null && exclude_black_list == 1) exclude_black_list else null)
            .map { it.data?.list ?: listOf() }
            .map { dataList ->
                dataList.map {
                    // A null uid or a null join_company_status becomes 0.
                    CompanyUserBean().apply {
                        id = it.uid ?: 0
                        name = it.getShowName()
                        phone = it.getLoginPhone()
                        status = it.join_company_status ?: 0
                        avatar =  CommonImageLoader.transformRes(it.head_pic)
                        // The "in_black_list" label is set only for a blacklisted record when
                        // exclude_black_list is 2, so that case shows such workers tagged.
                        labels = if(it.inBlackList == true && exclude_black_list == 2){
                            mutableListOf("in_black_list")
                        }else{
                            null
                        }
                    }
                }
            }.map {
                // Marks each fetched worker as selected when the current selection list contains
                // it, so earlier choices survive a refresh.
                val selectNewData = getSelectNewData()
                it.forEach { member ->
                    member.isSelect = selectNewData.contains(member)
                }
                val list = CompanyWorkerUserAdapter.changeUserInfo(it)
                Pair(list, it)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val indexList = mutableListOf<Char>()
                data.first.forEach {
                    indexList.add(it.getSortLetters()[0])
                }
                // allList is replaced only here on success, and it is emptied on error.
                allList = data.second
                setDataList(Pair(data.first, indexList))
                finishRefresh(data.second)
            }) {
                setDataList(Pair(listOf(), mutableListOf()))
                finishRefresh(arrayListOf())
                allList = emptyList()
            })
    }

    /**
     * Always false, because the whole list comes from a single workerListAll call and search
     * filters it locally.
     */
    override fun enableLoad(): Boolean {
        return false
    }

}
