/*
 * Loads the rebate wallet. It sets the orders loading flag, fetches the wallet balance and then
 * the first page of rebate orders, and publishes both together or an error message.
 */
package app.checkin

import api.RebateOrdersRequest
import com.pellezo.yijing.data.RebateOrders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 返利钱包相关网络加载：
 * - 读取钱包余额 + 第一页返利订单
 */
class RebateWalletLoader(private val viewModel: MainViewModel) {

    suspend fun load() {
        val uiState = viewModel.uiState
        while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(ordersLoading = true, ordersError = null))) break }
        val api = viewModel.api
        try {
            val wallet = api.fetchRebateWallet()
            val path = "/v1/rebates/orders?page=1"
            val orders: RebateOrders = api.rebateOrders(path)
            val items = orders.items
            // Wallet and orders are written in one swap, so the UI never shows one without the
            // other, and a failure in either call leaves both unchanged.
            while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(ordersLoading = false, wallet = wallet, orders = items))) break }
        } catch (error: Throwable) {
            val msg = error.message ?: "订单读取失败"
            while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(ordersLoading = false, ordersError = msg))) break }
        }
    }

}
