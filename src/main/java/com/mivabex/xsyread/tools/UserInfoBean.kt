/*
 * Wraps a nullable UserinfoR result; its fields are val, so Kotlin code cannot change them after
 * construction.
 */
package com.mivabex.xsyread.tools

class UserInfoBean:BaBe(){

    var result: UserinfoR? = null

     class UserinfoR{
        val k_coin: Int? = 0
        val is_vip: Int? = 0
        val vip_expire_time: String = ""
        val vip_effective_time: Int? = 0
        val book_balance: Int? = 0
        val total_book_balance: Int? = 0
    }
}
