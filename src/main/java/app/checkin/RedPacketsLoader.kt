/*
 * Loads red-packet data into uiState and sets redPacketsLoading around a single request.
 */
package app.checkin

import api.FetchRedPackets
import com.pellezo.yijing.data.RedPacketsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 红包数据加载：成功时写入 uiState.redPackets，失败时只结束加载状态。
 */
class RedPacketsLoader(private val viewModel: MainViewModel) {

    suspend fun load() {
        val uiState = viewModel.uiState
        // There is no error field to clear before the request.
        while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(redPacketsLoading = true))) break }
        val api = viewModel.api
        try {
            val response: RedPacketsResponse = api.redPackets()
            while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(redPacketsLoading = false, redPackets = response))) break }
        } catch (error: Throwable) {
            // The failure is dropped. No error is recorded and the previous redPackets value
            // stays, so the UI only sees that loading has ended.
            while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(redPacketsLoading = false))) break }
        }
    }

}
