package com.dortario.mvvm.project.fragment

import android.app.Application
import com.torlanex.library.core.base.BaseViewModel

/**
 * View model of the project info and intro fragments; they are filled by updateData from their host.
 */
class ProjectApplyViewModel(application: Application) : BaseViewModel(application)
