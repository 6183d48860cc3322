/*
 * Profile update body with an optional numeric gender and nick_name, both null by default.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class ModifyUserInfoRequest : BaseRequest() {
    var gender: Int? = null
    var nick_name: String? = null
}
