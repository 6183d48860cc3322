/*
 * Carries one nullable payment-type response, the same shape as PayListEvent.
 */
package com.melnelix.zhuoyuenovel.mine.event

import com.mivabex.xsyread.tools.PayTypeResp

class VipPayListEvent(var payTypeResp: PayTypeResp?)
