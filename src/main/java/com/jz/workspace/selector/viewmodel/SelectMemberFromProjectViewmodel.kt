/*
 * Holds the state for picking members from the environment's projects. The project list is loaded
 * once, at construction, and feeds a list of all members with duplicates removed by id. That list,
 * together with the ids the caller passes in, seeds the selected list a single time. The selected
 * and all-members lists then drive a selected/total ratio. After seeding, or after any select or
 * deselect call, a flag shuts off the initial-id path, so later values cannot overwrite the user's
 * choices. Every write uses .value, so callers must be on the main thread.
 */
package com.jz.workspace.selector.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.BusinessParamUnpackTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.workspace.base.EnvBean
import com.jz.workspace.base.EnvViewModel
import com.jz.workspace.selector.bean.MemberBriefBean
import com.jz.workspace.selector.bean.ProjectWithMemberBean
import com.jz.workspace.selector.repo.SelectorRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 从项目中选择成员
 */
class SelectMemberFromProjectViewmodel(
    application: Application,
    env: EnvBean,
) : EnvViewModel(application, env){

    //region 项目列表数据
    private val _projectListLive = MutableLiveData<List<ProjectWithMemberBean>>()
    val projectListLive: LiveData<List<ProjectWithMemberBean>>
        get() = _projectListLive
    //endregion

    //region 当前展开的项目详情数据
    private val _expandedProject = MutableLiveData<ProjectWithMemberBean?>(null)
    val expandedProject: LiveData<ProjectWithMemberBean?>
        get() = _expandedProject
    //endregion

    //region 当前已选的人员列表
    private val _selectedMemberListLive = MediatorLiveData<List<MemberBriefBean>>()
    val selectedMemberListLive: LiveData<List<MemberBriefBean>>
        get() = _selectedMemberListLive
    /**
     * Once true, the seeding routine returns early and initializeSelected ignores new ids. Every
     * select and deselect method sets it, so an edit the user makes before the projects load wins
     * over late initial ids.
     */
    private var _selectedInitialized = false
    //endregion

    //region 搜索结果，如果为null，表示没有搜索状态，否则表示搜索状态，根据搜索结果展示人员
    private val _searchResultLive = MutableLiveData<List<MemberBriefBean>?>(null)
    val searchResultLive: LiveData<List<MemberBriefBean>?>
        get() = _searchResultLive
    //endregion

    //region 等待选择的人员Id列表，如果为null，表示未传入,使用空列表代表人员全清空
    private val _initialSelected = MutableLiveData<Collection<Long>?>(null)
    //endregion

    //region 所有的成员信息
    private val _allMembers = MediatorLiveData<List<MemberBriefBean>?>()
    //endregion

    /**
     * 返回选择数量和总数的比例，第一个是已选数量，第二个是总数数量
     */
    private val _selectionRatioLive = MediatorLiveData<Pair<Int,Int>?>()
    val selectionRatioLive: LiveData<Pair<Int,Int>?>
        get() = _selectionRatioLive

    init {
        //当 _projectListLive 有改变，自动取其中的成员并去重
        _allMembers.addSource(_projectListLive){
            // Members are merged across projects by id, keeping the first occurrence. A person in
            // two projects is counted once, so the ratio's total counts people, not memberships.
            _allMembers.value = it?.asSequence()
                ?.map { it.members?.filterNotNull() ?: emptyList() }
                ?.flatten()
                ?.distinctBy { it.id }
                ?.toList()
        }

        //当所有成员列表或者初始选择人员列表有改变，更新选择的成员列表
        _selectedMemberListLive.addSource(_allMembers){
            // Both sources call the same routine because the initial ids and the project data can
            // arrive in either order. Whichever arrives second completes the seed.
            tryInitializeSelected(_initialSelected.value,it)
        }
        _selectedMemberListLive.addSource(_initialSelected){
            tryInitializeSelected(it,_allMembers.value)
        }

        //有两个地方会引发选择率，一个是所有项目成员的列表，一个是选择的人员列表
        _selectionRatioLive.addSource(_allMembers){
            // The ratio stays null until all members are known. Before any selection, the selected
            // count falls back to 0.
            _selectionRatioLive.value = it?.let {
                Pair(_selectedMemberListLive.value?.size ?: 0,it.size)
            }
        }
        _selectionRatioLive.addSource(_selectedMemberListLive){ selected ->
            _selectionRatioLive.value = _allMembers.value?.let {
                Pair(selected.size,it.size)
            }
        }

        //加载所有的项目
        loadProjectList()
    }

    /**
     * 加载项目列表
     */
    private fun loadProjectList(){
        // Results are observed on the main thread because the subscriber writes LiveData with
        // .value.
        val disposable = SelectorRepository()
            .getAllProjectsListWithMember(env.type,env.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessParamUnpackTransformer())
            .subscribe({
                 // A null list becomes empty, so the list of all members becomes empty rather than
                 // null. The ratio becomes (n, 0), and seeding keeps waiting because it skips
                 // empty member lists.
                 _projectListLive.value = it.list?.filterNotNull() ?: emptyList()
             },SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 尝试初始化选择的人员列表
     */
    private fun tryInitializeSelected(initialSelected:Collection<Long>?,allMember:List<MemberBriefBean>?){
        //已经被初始化过，则不需要进行以下操作
        if(_selectedInitialized){
            return
        }
        // Null means no ids were passed yet, so seeding waits. An empty collection passes this
        // check and seeds an empty selection.
        if (initialSelected == null) {
            return
        }
        // The seed is deferred without setting the flag, so the next emission of all members
        // retries it.
        if(allMember.isNullOrEmpty()){
            return
        }
        //过滤出已选人员的列表，并且将他们按照id进行排序，排序方法是以 initialSelected 中的
        //顺序为标准
        val selected = allMember.asSequence()
            .filter { initialSelected.contains(it.id) }
            .distinctBy { it.id }
            .sortedBy { initialSelected.indexOf(it.id) }
            .toList()
        _selectedMemberListLive.value = selected
        //标志已经初始化
        _selectedInitialized = true
    }

    /**
     * 传入已有的选择人员的Id列表
     */
    fun initializeSelected(initial:Collection<Long>?){
        // Ids passed after seeding, or after any user edit, are ignored.
        if(!_selectedInitialized) {
            _initialSelected.value = initial
        }
    }

    /**
     * 选择某个成员,返回是否选择成功
     */
    fun selectMember(member:MemberBriefBean?):Boolean{
        // The flag is set before the null check, so even a rejected call blocks later seeding.
        _selectedInitialized = true
        if(member == null){
            return false
        }
        // Members match by id, so a different instance with the same id counts as already
        // selected.
        if(_selectedMemberListLive.value?.any { it.id == member.id } == true){
            return false
        }
        val list = _selectedMemberListLive.value?.toMutableList() ?: mutableListOf<MemberBriefBean>()
        list.add(member)
        _selectedMemberListLive.value = list
        return true
    }

    /**
     * 移除某个成员,返回是否移除成功
     */
    fun deselectMember(member:MemberBriefBean?):Boolean{
        _selectedInitialized = true
        val list = _selectedMemberListLive.value?.toMutableList() ?: mutableListOf<MemberBriefBean>()
        // The list is written back even when nothing was removed, so observers are notified
        // anyway.
        val b = member != null && list.removeAll { it.id == member.id }
        _selectedMemberListLive.value = list
        return b
    }

    /**
     * 选择或取消某个成员
     */
    fun flipMemberSelect(member:MemberBriefBean?){
        _selectedInitialized = true
        if(member != null){
            val list = _selectedMemberListLive.value?.toMutableList() ?: mutableListOf<MemberBriefBean>()
            // removeAll returns false when nothing matches. For example, flipping id 4 in [1, 4]
            // gives [1], and flipping it again gives [1, 4], with 4 appended at the end.
            if(!list.removeAll { it.id == member.id }){ //尝试移除，如果该元素不存在则新添加
                list.add(member)
            }
            _selectedMemberListLive.value = list
        }
    }

    /**
     * 将某个项目中的所有成员都选择
     */
    fun selectAllMemberOfProject(id:Long?){
        _selectedInitialized = true
        // A null or unknown id finds no project, so the selection is rewritten unchanged.
        val project = _projectListLive.value?.firstOrNull { it.id == id }
        val allProjectMembers = project?.members?.filterNotNull() ?: emptyList()
        val selected = _selectedMemberListLive.value?.toMutableList() ?: mutableListOf<MemberBriefBean>()
        // New members are appended after the existing ones, so the existing order is kept.
        selected += allProjectMembers
            .distinctBy { it.id }
            .filter { pm -> selected.none { it.id == pm.id } }
        selected.distinctBy { it.id }
        _selectedMemberListLive.value = selected
    }

    /**
     * 将某个项目中的所有成员都取消选择
     */
    fun deselectAllMemberOfProject(id:Long?){
        _selectedInitialized = true
        val project = _projectListLive.value?.firstOrNull { it.id == id }
        val allProjectMembers = project?.members?.filterNotNull() ?: emptyList()
        val selected = _selectedMemberListLive.value?.toMutableList() ?: mutableListOf<MemberBriefBean>()
        // This also removes members who belong to another project as well.
        selected.removeAll { sm -> allProjectMembers.any { it.id == sm.id } }
        _selectedMemberListLive.value = selected
    }

    /**
     * 选中所有人员
     */
    fun selectAllMember(){
        _selectedInitialized = true
        val allMember = _allMembers.value
        // This replaces the selection with all members in their merged order. If members are not
        // loaded yet, the selection becomes empty.
        _selectedMemberListLive.value = allMember?.distinctBy { it.id }?.toMutableList() ?: mutableListOf<MemberBriefBean>()
    }

    /**
     * 取消选中所有人员
     */
    fun deselectAllMember(){
        _selectedInitialized = true
        _selectedMemberListLive.value = mutableListOf<MemberBriefBean>()
    }

    /**
     * 点击展开某个项目
     */
    fun expandProject(id:Long?){
        // A null or unknown id gives null, which widens search to all members.
        _expandedProject.value = _projectListLive.value?.firstOrNull { it.id == id }
    }

    /**
     * 按姓名或电话搜索人员，如果传入的内容为null或者空，表示不进行搜索，
     * 搜索范围为当前展开的项目，未展开项目时为所有成员
     */
    fun search(keyword:String?){
        // Null clears the search state. It is distinct from a search with no hits, which gives an
        // empty list.
        if(keyword.isNullOrEmpty()){
            _searchResultLive.value = null
        }else{
            val project = _expandedProject.value
            // The search reads the expanded project as it is at the time of the call and is not
            // rerun when expansion changes. Matching is a case-sensitive substring test on name or
            // telephone.
            val members = project?.members?.filterNotNull() ?: _allMembers.value ?: emptyList()
            _searchResultLive.value = members.filter {
                (it.name?.contains(keyword) == true) || (it.telephone?.contains(keyword) == true)
            }
        }
    }
}
