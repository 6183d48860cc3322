package com.melnelix.zhuoyuenovel.utils.um

/**
 * Event names for statistics; the trailing comments give each one's screen or feature.
 */
const val LOGIN="login"//登陆

const val RENWU="renwu"//任务

const val TONGJIFENXI="tongjifenxi"//统计分析

const val ZHANGHUYE="zhanghuye"//账户页

const val VIPTANCHUANG="viptanchuang"//VIP弹窗

const val YUSUANYE="yusuanye"//预算页

const val TIXIAN="tixian"//提现

const val VIPTIME="viptime"//VIP时长

const val VIPXIADAN="vipxiadan"//VIP下单

const val FULIANNIU="fulianniu"//福利按钮

const val FULIZHOGNXIN="fulizhognxin"//福利中心

const val GUAGUAKA="guaguaka"//刮刮卡

const val LIULIANGKA="liuliangka"//流量卡

const val JIZHANGJIANGLI="jizhangjiangli"//记账奖励

const val RIQI="riqi"//日期

const val ZHANGBEN="zhangben"//账本

const val GUANGGAO="guanggao"//广告

const val TIXIANYINDAO="tixianyindao"//提现引导
