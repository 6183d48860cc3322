/*
 * Request body that changes VIP state, with is_vip as a nullable Int and the two times as strings.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class ModifyUserVipInfoRequest: BaseRequest(){
    var is_vip: Int? = null
    var vip_effective_time: String? = null
    var vip_expire_time: String? = null
}
