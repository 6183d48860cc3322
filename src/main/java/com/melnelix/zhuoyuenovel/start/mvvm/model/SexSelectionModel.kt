/*
 * Keeps a network callback but defines no requests that use it.
 */
package com.melnelix.zhuoyuenovel.start.mvvm.model

import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback

class SexSelectionModel(var networkCallback: IBaseNetworkCallback) {
}
