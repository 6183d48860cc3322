/*
 * Carries one nullable user info object as its only mutable property.
 */
package com.melnelix.zhuoyuenovel.mine.event

import com.mivabex.xsyread.tools.UserInfoBean

class UserInfoEvent(var userInfo: UserInfoBean?)
