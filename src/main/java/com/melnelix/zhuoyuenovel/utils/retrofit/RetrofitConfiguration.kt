package com.melnelix.zhuoyuenovel.utils.retrofit

import com.melnelix.zhuoyuenovel.utils.getChannelName

//http连接超时时间
const val CONNECT_TIMEOUT = 10L
//读取超时时间
const val READ_TIMEOUT = 10L
//写出超时时间
const val WRITE_TIMEOUT = 10L
//Logcat过滤内容
const val JSON_LOG = "JSON_LOG"
//应用标识
const val PORT = "YOUR_APP_ID"
//接口版本
const val INTERFACE_VERSION = "zyxs/v2"
//请求时间戳
var CURRENT_TIME = System.currentTimeMillis()
//请求渠道名
var CHANNEL = getChannelName()
//主机地址
var BASE_URL = "https://api.example/"
//小说主机地址
var BASE_NOVEL_URL = "https://novel.example/"
//文件主机地址
var BASE_FILE_URL = "https://files.example/"
//默认环境地址
const val DEFAULT_HOST_STATIC = "https://files.example/"
//备用主机地址1
const val STANDBY_HOST1 = "https://standby-a.example/hosts.txt"
//备用主机地址2
const val STANDBY_HOST2 = "https://standby-b.example/hosts.txt"
