/*
 * Shows and edits the labour business rules: a worker age limit, a limit on how many projects a
 * worker may enter at once, and a blocklist entry limit. initView stores the view model, builds
 * the UI, wires the listeners and observes labourBusinessRuleLive, and only then asks the view
 * model to load the rule. Each emitted rule is drawn by renderUi. The update button reads the UI
 * back into a Dto, validates it and hands it to updateRule. The reset button delegates to
 * resetRule. initView must run before any use, because the layout is only inflated there.
 */
package com.jz.workspace.ui.labor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.torlanex.scaffold.bold
import com.torlanex.scaffold.databinding.ScaffoldLayoutNumberFastBinding
import com.torlanex.scaffold.popup.popuowindow.showTextBobbleAlignTop
import com.torlanex.scaffold.popup.toast.WeakToast
import com.torlanex.workspaceimpl.databinding.WorkspaceLabourBusinessRuleSettingViewBinding
import com.jz.basic.tools.NumberTools
import com.jz.basic.tools.inputfilter.IntegerUpperInputFilter
import com.jz.common.dp
import com.jz.workspace.ui.labor.bean.LabourBusinessRuleBean
import com.jz.workspace.ui.labor.viewmodel.LabourBusinessRuleSettingsModel

/**
 * 职能：劳务业务规则设置View
 */
class LabourBusinessRuleSettingsView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access, which happens in initializeUi. Until
     * initView runs, this FrameLayout has no children.
     */
    private val mViewBinding by lazy {
        WorkspaceLabourBusinessRuleSettingViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Every use goes through ?., so once this is cleared on destroy, reset, update and loading
     * calls are skipped.
     */
    private var mViewModel: LabourBusinessRuleSettingsModel? = null

    /**
     * 外部实例化此View调用入口
     * @param viewModel 真正执行业务逻辑的ViewModel
     */
    fun initView(viewModel: LabourBusinessRuleSettingsModel, owner: LifecycleOwner) {
        this.mViewModel = viewModel
        initializeUi()
        setViewListener()
        // The observer is registered before getLabourBusinessRule is requested on the next line.
        subscribeBusinessData(owner)
        this.mViewModel?.getLabourBusinessRule()
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // The observer removes itself, so the owner keeps no reference to this view after
                // destroy.
                owner.lifecycle.removeObserver(this)
                this@LabourBusinessRuleSettingsView.mViewModel = null
            }
        })
    }

    /**
     * 渲染UI控件
     */
    private fun initializeUi() {
        mViewBinding.layoutTitleAgeLimit.tvTitle.bold()
        mViewBinding.layoutTitleAgeLimit.tvTitle.text = "工人超龄限制"
        mViewBinding.layoutTitleProjectLimit.tvTitle.bold()
        mViewBinding.layoutTitleProjectLimit.tvTitle.text = "同时进场多个项目"
        mViewBinding.layoutTitleBlocklistLimit.tvTitle.bold()
        mViewBinding.layoutTitleBlocklistLimit.tvTitle.text = "黑名单工人进场限制"

        // These stepper bounds match the ranges enforced in checkIfRuleIsLegal. For example, the
        // minimum age steps only within 16..18.
        initializeFastInput(viewBinding = mViewBinding.layoutAgeMinInput, lower = 16, upper = 18)
        initializeFastInput(viewBinding = mViewBinding.layoutMaleAgeMaxInput, lower = 19, upper = 99)
        initializeFastInput(viewBinding = mViewBinding.layoutFemaleAgeMaxInput, lower = 19, upper = 99)

        // With Int.MAX_VALUE as the upper bound, the increment button stops at that value, so
        // currentValue + 1 cannot overflow.
        initializeFastInput(viewBinding = mViewBinding.layoutProjectLimitInput, lower = 1, upper = Int.MAX_VALUE)
    }

    /**
     * 初始化View监听器
     */
    private fun setViewListener() {
        mViewBinding.layoutTitleAgeLimit.ibHelp.setOnClickListener {
            showTextBobbleAlignTop(it, "关闭>工人将不会进行年龄限制", 0, 8.dp)
        }

        mViewBinding.layoutTitleProjectLimit.ibHelp.setOnClickListener {
            showTextBobbleAlignTop(it, "关闭>将不会对工人进场项目数进行限制", 0, 8.dp)
        }

        mViewBinding.layoutTitleBlocklistLimit.ibHelp.setOnClickListener {
            showTextBobbleAlignTop(
                it, "开启>选择仅提醒：当黑名单工人进场时会提醒操作人该人是黑名单工人\n" +
                        "开启>选择提醒并限制工人进行：当黑名单工人进场时会提醒操作人该人是黑名单工人，且无法进场\n" +
                        "关闭>黑名单工人可以进场且不会提醒操作人", 0, 8.dp
            )
        }

        mViewBinding.btnReset.setOnClickListener {
            mViewModel?.resetRule()
        }

        mViewBinding.btnUpdate.setOnClickListener {
            // collectRuleFromUi runs twice and builds a new Dto each time. The one sent to
            // updateRule is read from the UI again after validation.
            if (checkIfRuleIsLegal(collectRuleFromUi())) {
                mViewModel?.updateRule(collectRuleFromUi(), false)
            }
        }
    }

    /**
     * 绑定业务数据
     */
    private fun subscribeBusinessData(owner: LifecycleOwner) {
        mViewModel?.labourBusinessRuleLive?.observe(owner) {
            // A null emission falls back to createDefaultDto, so the UI is always fully rendered.
            val result = it ?: LabourBusinessRuleBean.createDefaultDto()
            renderUi(result)
        }
    }

    /**
     * 渲染UI状态
     * @param bean 后台接口返回的数据
     */
    private fun renderUi(bean: LabourBusinessRuleBean.Dto) {
        // 年龄规则
        mViewBinding.layoutTitleAgeLimit.sw.isChecked = bean.ageLimitSwitch != false
        // A null rule or a null field shows as empty text, which collectRuleFromUi later reads
        // back as null.
        mViewBinding.layoutAgeMinInput.etNumber.setText(bean.ageLimitRule?.min?.toString() ?: "")
        mViewBinding.layoutMaleAgeMaxInput.etNumber.setText(bean.ageLimitRule?.maxOfMale?.toString() ?: "")
        mViewBinding.layoutFemaleAgeMaxInput.etNumber.setText(bean.ageLimitRule?.maxOfFemale?.toString() ?: "")
        // A limitLevel of 2 selects block. Any other value, including null, selects notify.
        mViewBinding.rbAgeLimitNotify.isChecked = bean.ageLimitRule?.limitLevel != 2
        mViewBinding.rbAgeLimitBlock.isChecked = bean.ageLimitRule?.limitLevel == 2


        // 项目数规则
        mViewBinding.layoutTitleProjectLimit.sw.isChecked = bean.projectLimitSwitch == true
        // Unlike the age and blocklist switches, which show on when their value is null, the
        // project switch above shows on only for an explicit true.
        mViewBinding.layoutProjectLimitInput.etNumber.setText(bean.projectLimitRule?.max?.toString() ?: "")
        mViewBinding.rbProjectLimitNotify.isChecked = bean.projectLimitRule?.limitLevel != 2
        mViewBinding.rbProjectLimitBlock.isChecked = bean.projectLimitRule?.limitLevel == 2

        // 黑名单规则
        mViewBinding.layoutTitleBlocklistLimit.sw.isChecked = bean.blocklistSwitch != false
        // This is the reverse of the other rules: only a level of 1 selects notify, and null or
        // any other value selects block.
        mViewBinding.rbBlocklistLimitNotify.isChecked = bean.blocklistRule?.limitLevel == 1
        mViewBinding.rbBlocklistLimitBlock.isChecked = bean.blocklistRule?.limitLevel != 1
    }

    /**
     * 初始化快捷输入框
     * @param viewBinding Binding实例
     * @param lower 输入数字的下线
     * @param upper 输入数字的上限
     */
    private fun initializeFastInput(viewBinding: ScaffoldLayoutNumberFastBinding, lower: Int?, upper: Int?) {
        // Empty or unparsable text resets to lower, or to "0" when lower is null. Otherwise the
        // value decrements only while it is above lower. For example, with lower 16, "17" becomes
        // "16" and "16" stays unchanged. A typed value below lower, such as "10", is also left as
        // it is.
        viewBinding.btDec.setOnClickListener {
            val currentValue = NumberTools.safeParseInt(viewBinding.etNumber.text.toString())
            if (currentValue == null) {
                viewBinding.etNumber.setText(lower?.toString() ?: "0")
                // setText leaves the cursor at the start, so it is moved to the end.
                viewBinding.etNumber.setSelection(viewBinding.etNumber.length())
            } else if (lower == null || currentValue > lower) {
                viewBinding.etNumber.setText((currentValue - 1).toString())
                viewBinding.etNumber.setSelection(viewBinding.etNumber.length())
            }
        }

        // Empty text also resets to lower, not upper. A value below upper goes up by one, so with
        // upper 99, "98" becomes "99" and "99" stays.
        viewBinding.btInc.setOnClickListener {
            val currentValue = NumberTools.safeParseInt(viewBinding.etNumber.text.toString())
            if (currentValue == null) {
                viewBinding.etNumber.setText(lower?.toString() ?: "0")
                viewBinding.etNumber.setSelection(viewBinding.etNumber.length())
            } else if (upper == null || currentValue < upper) {
                viewBinding.etNumber.setText((currentValue + 1).toString())
                viewBinding.etNumber.setSelection(viewBinding.etNumber.length())
            }
        }

        upper?.let {
            // The filter is appended, so any filters already on the field are kept. Every call
            // site here passes a non-null upper.
            viewBinding.etNumber.filters = viewBinding.etNumber.filters + IntegerUpperInputFilter(upper)
        }
    }

    /**
     * 收集UI中的设置
     */
    private fun collectRuleFromUi(): LabourBusinessRuleBean.Dto {
        // Text that cannot be parsed becomes a null field. A limit level is 1 when notify is
        // checked and 2 otherwise. Every rule is collected even when its switch is off.
        return LabourBusinessRuleBean.Dto(
            ageLimitSwitch = mViewBinding.layoutTitleAgeLimit.sw.isChecked,
            ageLimitRule = LabourBusinessRuleBean.AgeLimitRuleDto(
                min = NumberTools.safeParseInt(mViewBinding.layoutAgeMinInput.etNumber.text.toString()),
                maxOfMale = NumberTools.safeParseInt(mViewBinding.layoutMaleAgeMaxInput.etNumber.text.toString()),
                maxOfFemale = NumberTools.safeParseInt(mViewBinding.layoutFemaleAgeMaxInput.etNumber.text.toString()),
                limitLevel = if (mViewBinding.rbAgeLimitNotify.isChecked) 1 else 2
            ),
            projectLimitSwitch = mViewBinding.layoutTitleProjectLimit.sw.isChecked,
            projectLimitRule = LabourBusinessRuleBean.ProjectLimitRuleDto(
                max = NumberTools.safeParseInt(mViewBinding.layoutProjectLimitInput.etNumber.text.toString()),
                limitLevel = if (mViewBinding.rbProjectLimitNotify.isChecked) 1 else 2
            ),
            blocklistSwitch = mViewBinding.layoutTitleBlocklistLimit.sw.isChecked,
            blocklistRule = LabourBusinessRuleBean.BlocklistRuleDto(
                limitLevel = if (mViewBinding.rbBlocklistLimitNotify.isChecked) 1 else 2
            )
        )
    }

    /**
     * 检查用户输入的值是否合法
     * @param dto 用户收集到的规则
     * @return true: 合法；false：非法
     */
    private fun checkIfRuleIsLegal(dto: LabourBusinessRuleBean.Dto): Boolean {
        // Values are checked only for switched-on rules. Validation stops at the first failure and
        // shows a single toast. A null value fails, because null is never in a range.
        if (dto.ageLimitSwitch == true) {
            if (dto.ageLimitRule?.min !in 16..18) {
                WeakToast.instance().showShortToast(context, "年龄限制最小值必须在16-18之间", -3)
                return false
            }

            if (dto.ageLimitRule?.maxOfMale !in 19..99) {
                WeakToast.instance().showShortToast(context, "男性年龄限制最大值必须在19-99之间", -3)
                return false
            }

            if (dto.ageLimitRule?.maxOfFemale !in 19..99) {
                WeakToast.instance().showShortToast(context, "女性年龄限制最大值必须在19-99之间", -3)
                return false
            }
        }

        if (dto.projectLimitSwitch == true) {
            // Any positive value passes. For example, "0" or empty text fails and shows the toast.
            if (dto.projectLimitRule?.max !in 1..Int.MAX_VALUE) {
                WeakToast.instance().showShortToast(context, "同时进场项目数限制必须大于0", -3)
                return false
            }
        }

        // The blocklist rule has only a radio choice, so there is nothing for it to validate.
        return true
    }
}
