/*
 * Builds the data for a worker-detail screen. loadInfoData fetches one worker and flattens it into
 * a list of typed rows, and four other loaders fetch paged comment, record, experience and reward
 * lists, each into its own LiveData. Every request runs on the io scheduler and delivers with
 * postValue; on failure each loader posts an empty list, and an empty extend bean where one
 * exists. changeExtend edits the row list that loadInfoData posted, using listCertificate, so it
 * only works after a successful load. page and proId are shared paging and filter state that
 * callers set before calling a list loader.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.watcher.BankTextWatcher
import com.jz.basic.tools.date.DateUtils
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.labor.bean.LaborCommentListBean
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.jz.workspace.ui.labor.bean.LaborExperienceListBean
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.LaborRecordExtendBean
import com.jz.workspace.ui.labor.bean.LaborRecordListBean
import com.jz.workspace.ui.labor.bean.LaborRewardExtendBean
import com.jz.workspace.ui.labor.bean.LaborRewardListBean
import com.jz.workspace.ui.labor.bean.getCerName
import com.jz.workspace.ui.labor.bean.getShowName
import com.jz.workspace.ui.labor.bean.getShowTel
import com.jz.workspace.ui.labor.bean.isAgeEmpty
import com.jz.workspace.widget.fileuploadview.BaseOssUploadViewModel

import io.reactivex.schedulers.Schedulers

/**
 * 务工人员详情
 */
class CompanyLaborWorkerDetailChildViewModel(application: Application) : BaseOssUploadViewModel(application) {
    /**
     * Sent as 0 to every request when still null.
     */
    var currentUid: Int? = null
    /**
     * Only its id is used, and only by the detail, record and experience requests; the comment and
     * reward requests do not send it.
     */
    var laborBean: LaborGroupListShitChildBean? = null

    /** 只看某个项目的记录；空为全部 */
    var proId: String = ""
    /**
     * Last worker parsed without error; onErrorReturn feeds it back in, so a failed refresh
     * re-renders the previous data.
     */
    var detailBean: LaborListBean? = null
    private val _infoLiveData: MutableLiveData<List<LaborDetailListBean>> = MutableLiveData()
    val infoLiveData: MutableLiveData<List<LaborDetailListBean>> get() = _infoLiveData

    /**
     * Shared page number for the comment, record, experience and reward loaders, each asking for
     * 20 items; no loader advances it.
     */
    @Volatile
    var page = 1
    /**
     * All certificate rows of the last parsed worker; changeExtend inserts these same instances
     * and uses contains() to skip ones already shown.
     */
    private val listCertificate: MutableList<LaborDetailListBean> = mutableListOf()
    /**
     * groupId and classType are force-unwrapped, so both must be set before this is called.
     */
    fun loadInfoData() {
        addDisposable("loadData_info${this}", HrmRepository().workerDetail(
                groupId!!, classType!!, currentUid ?: 0, laborBean?.id
        ).onErrorReturn {
            detailBean
        }
                .map {
                    // Parsing happens before detailBean is replaced, so a worker that fails to
                    // parse never becomes the fallback.
                    val list = parseDetailsData(it)
                    detailBean = it
                    return@map list
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    _infoLiveData.postValue(it)
                }, {
                    _infoLiveData.postValue(ArrayList())
                }))
    }

    /**
     * Clears and refills listCertificate as a side effect, so the certificate rows used by
     * changeExtend always match the last list built here.
     */
    private fun parseDetailsData(workerBean: LaborListBean): List<LaborDetailListBean> {
        listCertificate.clear()
        workerBean.certificates?.forEach {
            val cerName = it.getCerName()
            listCertificate.add(LaborDetailListBean(3, cerName, certificate = it))
        }
        val list = mutableListOf<LaborDetailListBean>()
        list.add(LaborDetailListBean(1, "基本信息", null, false))
        val showName = workerBean.getShowName()
        list.add(LaborDetailListBean(0, "姓名", showName))

        val showTel = workerBean.getShowTel()
        // Phone, ID number, emergency phone and bank card rows are editable only when the value is
        // non-empty.
        val telEditable = !TextUtils.isEmpty(workerBean.getShowTel())
        list.add(LaborDetailListBean(0, "手机号", showTel,enableEdit = telEditable))

        list.add(LaborDetailListBean(0, "出生日期", DateUtils.getBirth(workerBean.birth ?: 0L)))
        var sex = ""
        // Any gender other than the two constants leaves the field empty.
        if (workerBean.gender == LaborListBean.GENDER_WOMAN) {
            sex = "女"
        } else if (workerBean.gender == LaborListBean.GENDER_MAN) {
            sex = "男"
        }
        list.add(LaborDetailListBean(0, "性别", sex))
        list.add(LaborDetailListBean(0, "文化程度", workerBean.education_str ?: ""))
        val idCardEditable=!TextUtils.isEmpty(workerBean.id_card)
        list.add(LaborDetailListBean(0, "身份证号", workerBean.id_card ?: "", enableEdit = idCardEditable))
        val age = if (workerBean.isAgeEmpty()) "" else "${workerBean.age}岁"
        list.add(LaborDetailListBean(0, "年龄", age))
        list.add(LaborDetailListBean(0, "民族", workerBean.nationality_str ?: ""))
        list.add(LaborDetailListBean(0, "政治面貌", workerBean.politics_status_str ?: "", false))
        list.add(LaborDetailListBean(1, "实名认证"))
        // ID card timestamps are treated as seconds and multiplied by 1000 for DateUtils; a null
        // or 0 value gives an empty string.
        if (workerBean.verified == LaborListBean.VERIFIED_YES || workerBean.verified == LaborListBean.VERIFIED_YES_3) {
            //start_time
            val startTime = if ((workerBean.id_card_start_time ?: 0L) == 0L) "" else DateUtils.getCurrentYearMonthDayZh((workerBean.id_card_start_time ?: 0L) * 1000)
            //end_time
            var endTime = if ((workerBean.id_card_end_time ?: 0L) == 0L) "" else DateUtils.getCurrentYearMonthDayZh((workerBean.id_card_end_time ?: 0L) * 1000)
            // A start date with no end date is shown as open-ended ("长期") rather than left blank.
            if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                endTime = "长期"
            }

            list.add(LaborDetailListBean(2, "身份证"))
            // With both dates empty the row shows "无"; with a start and a 0 end it shows "<start>
            // 至 长期".
            val idValue = if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) "无" else "$startTime 至 $endTime"
            list.add(LaborDetailListBean(0, "身份证有效期", idValue))
            list.add(LaborDetailListBean(0, "签发机关", workerBean.issuing_authority ?: "", false))
        } else {
            // An unverified worker gets this single row instead of the three ID-card rows.
            list.add(LaborDetailListBean(-2, "暂未实名"))
        }
        list.add(LaborDetailListBean(1, "补充信息"))
        // 1 and 2 are mapped; any other value, including null, shows "未知".
        val medicalHistory = when (workerBean.is_medical_history) {
            1 -> {
                "有"
            }

            2 -> {
                "否"
            }

            else -> {
                "未知"
            }
        }
        list.add(LaborDetailListBean(0, "是否有重大病史", medicalHistory))
        list.add(LaborDetailListBean(0, "紧急联系人姓名", workerBean.emergency_contact_name ?: ""))
        val emergencyEditable=!TextUtils.isEmpty(workerBean.emergency_contact_phone)
        list.add(LaborDetailListBean(0, "紧急联系人电话", workerBean.emergency_contact_phone ?: "", enableEdit = emergencyEditable))
        list.add(LaborDetailListBean(0, "现居地址", workerBean.city_str ?: ""))
        list.add(LaborDetailListBean(0, "详细地址", workerBean.address ?: "", false))
        list.add(LaborDetailListBean(1, "工作信息"))
        list.add(LaborDetailListBean(0, "工种", workerBean.work_types_str ?: ""))
        list.add(LaborDetailListBean(0, "身份", workerBean.identity_str ?: ""))
        // ENTER_STATUS_WAIT is shown as entered, the same as ENTER_STATUS_YES.
        var enterStatus = when (workerBean.enter_status) {
            LaborListBean.ENTER_STATUS_YES, LaborListBean.ENTER_STATUS_WAIT -> {
                "已进场"
            }

            else -> {
                "未进场"
            }
        }
        list.add(LaborDetailListBean(0, "进场状态", enterStatus))
        // The row carries contract_url; "暂无合同" is the text given to the row.
        list.add(LaborDetailListBean(5, "用工合同", "暂无合同", file_url = workerBean.contract_url))
        // Only the first certificate is listed at first, and the toggle row (type -1) is added
        // only when there are two or more.
        if (listCertificate.isNotEmpty()) {
            list.add(LaborDetailListBean(1, "技能证书"))
            list.add(listCertificate.first())
            if (listCertificate.size >= 2) {
                list.add(LaborDetailListBean(-1, "查看更多证书", null, false))
            }
        }
        list.add(LaborDetailListBean(1, "银行卡信息"))
        val bankCardEditable = !TextUtils.isEmpty(workerBean.bank_card_no)
        // The displayed number goes through BankTextWatcher.transformBankStr, but editability is
        // decided from the raw bank_card_no.
        list.add(LaborDetailListBean(0, "银行卡号", BankTextWatcher.transformBankStr(workerBean.bank_card_no) ?: "", enableEdit = bankCardEditable))
        list.add(LaborDetailListBean(0, "银行名", workerBean.bank_name ?: ""))
        list.add(LaborDetailListBean(0, "开户行", workerBean.bank_create ?: "", false))
        list.add(LaborDetailListBean(1, "其它信息"))
        list.add(LaborDetailListBean(4, "备注", workerBean.remark ?: ""))
        return list
    }

    /**
     * Edits the posted list in place; the cast holds because parseDetailsData builds a mutable
     * list. Example with 3 certificates, cert0 at position k: expanding finds the last type-3 row
     * at k, skips cert0, and inserts cert1 at k+1 and cert2 at k+2. Collapsing finds the first
     * type-3 row at k, removes all three, and puts cert0 back at k.
     */
    fun changeExtend(child: LaborDetailListBean) {
        val list = _infoLiveData.value as MutableList<LaborDetailListBean>?
        list?.let {
            if (child.extendStatus) {
                // collapse: keep only the first certificate at the position of the first one
                var index = -1
                for ((i, value) in list.withIndex()) {
                    if (value.itemType == 3) {
                        index = i
                        break
                    }
                }
                list.removeAll { it.itemType == 3 }
                list.add(index, listCertificate[0])
            } else {
                // expand: insert every certificate not yet shown
                val index = list.indexOfLast {
                    it.itemType == 3
                }
                if (index == -1) {
                    return
                }
                listCertificate.forEachIndexed { i, extend ->
                    if (!list.contains(extend)) {
                        list.add(index + i, extend)
                    }
                }
            }
            // State and label flip only after the list has changed; "收起" is the collapse label.
            child.extendStatus = !child.extendStatus
            child.leftText = if (child.extendStatus) "收起" else "查看更多证书"
        }
        // Re-posts the same list instance so observers redraw.
        _infoLiveData.postValue(list)
    }

    private val _commentLiveData: MutableLiveData<List<LaborCommentListBean>> = MutableLiveData()
    val commentLiveData: MutableLiveData<List<LaborCommentListBean>> get() = _commentLiveData

    /**
     * Requests page `page` with 20 items, filtered by proId, or all projects when proId is empty.
     */
    fun loadCommentData() {
        addDisposable("loadCommentData$this", HrmRepository().workerCommentList(
                groupIdBean.groupId, groupIdBean.classType, currentUid ?: 0, page, 20, proId
        ).map {
            // Copies the response into a mutable list before posting.
            it.toMutableList()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    _commentLiveData.postValue(it)
                }, {
                    _commentLiveData.postValue(ArrayList())
                }))
    }

    private val _recordLiveData: MutableLiveData<List<LaborRecordListBean>> = MutableLiveData()
    val recordLiveData: MutableLiveData<List<LaborRecordListBean>> get() = _recordLiveData
    private val _recordDataLiveData: MutableLiveData<LaborRecordExtendBean> = MutableLiveData()
    val recordDataLiveData: MutableLiveData<LaborRecordExtendBean> get() = _recordDataLiveData
    /**
     * The response carries both a list and an extend summary; the two are posted to separate
     * LiveData.
     */
    fun loadRecordData() {
        addDisposable("loadRecordData$this", HrmRepository().workerRecordList(
                groupIdBean.groupId, groupIdBean.classType, currentUid ?: 0, page, 20, proId, laborBean?.id
        ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ data ->
                    data.list?.getOrNull(0)?.frist = true
                    // A missing extend is replaced by a default LaborRecordExtendBean, so
                    // observers get a non-null summary.
                    _recordDataLiveData.postValue(data.extend ?: LaborRecordExtendBean())
                    _recordLiveData.postValue(data.list)
                }, {
                    // On failure both outputs are reset, so the summary and the list never show
                    // data from different requests.
                    _recordDataLiveData.postValue(LaborRecordExtendBean())
                    _recordLiveData.postValue(ArrayList())
                }))
    }

    private val _experienceLiveData: MutableLiveData<List<LaborExperienceListBean>> = MutableLiveData()
    val experienceLiveData: MutableLiveData<List<LaborExperienceListBean>> get() = _experienceLiveData
    /**
     * Same paging and proId filter as the other loaders; it also sends laborBean's id, and groupId
     * and classType must be non-null.
     */
    fun loadExperienceData() {
        addDisposable("loadExperienceData$this", HrmRepository().workerExperienceList(
                groupId!!, classType!!, currentUid ?: 0, page, 20, proId, laborBean?.id
        ).map {
            // Copies the response into a mutable list before posting.
            it.toMutableList()
        }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    _experienceLiveData.postValue(it)
                }, {
                    _experienceLiveData.postValue(ArrayList())
                }))
    }

    private val _rewardLiveData: MutableLiveData<List<LaborRewardListBean>> = MutableLiveData()
    val rewardLiveData: MutableLiveData<List<LaborRewardListBean>> get() = _rewardLiveData
    private val _rewardDataLiveData: MutableLiveData<LaborRewardExtendBean> = MutableLiveData()
    val rewardDataLiveData: MutableLiveData<LaborRewardExtendBean> get() = _rewardDataLiveData
    /**
     * Unlike loadRecordData, the extend value is posted as received, with no default when it is
     * missing.
     */
    fun loadRewardData() {
        addDisposable("loadRewardData$this", HrmRepository().workerRewardList(
                groupId!!, classType!!, currentUid ?: 0, page, 20, proId
        ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ data ->
                    _rewardDataLiveData.postValue(data.extend)
                    // Posted after the extend value, so an observer of the list can read the
                    // summary that belongs to it.
                    _rewardLiveData.postValue(data.list)
                }, {
                    // On failure an empty summary and an empty list are posted together.
                    _rewardDataLiveData.postValue(LaborRewardExtendBean())
                    _rewardLiveData.postValue(ArrayList())
                }))
    }
}
