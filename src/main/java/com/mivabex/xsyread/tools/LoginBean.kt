/*
 * Login reply fields; uid starts at zero, the nullable flags at -1 or 0.
 */
package com.mivabex.xsyread.tools

class LoginBean{
     var token: String?=null
     var uid :Long=0
     var is_device:Int?=-1
     var is_register:Int?=-1
     var login_type:Int?=0
     var platform_type:Int?=0
}
