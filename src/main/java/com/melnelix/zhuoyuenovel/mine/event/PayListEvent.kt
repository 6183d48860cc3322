/*
 * Carries one nullable payment-type response object as its single property.
 */
package com.melnelix.zhuoyuenovel.mine.event

import com.mivabex.xsyread.tools.PayTypeResp

class PayListEvent(var payTypeResp: PayTypeResp?)
