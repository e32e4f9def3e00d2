package com.torlanex.workerimpl.bean.bean

/**
 * 推荐工人列表末尾的“查看更多工人”入口，点击进入首页找工人。
 */
class RecruitmentDetailWorkerNavBean(val text: String?)
