/*
 * Acts as one four-argument lambda whose branch depends on kind. Kind 0 composes the rebate order
 * card at the given index, and any other kind computes a Typeface from font arguments and the
 * context passed as data. Arguments arrive untyped and are cast to the types each branch expects,
 * so a mismatched call throws ClassCastException.
 */
package app.shop.ui2

import android.graphics.Typeface
import app.rebate.ui.AppScreens
import com.pellezo.yijing.data.RebateOrder
import w1.e_2
import w1.i
import w1.j_2
import w1.k_2
import w1.q_2
import w1.s_2
import x1.n_2
import z1.c_2

/** 合并的四参数 lambda：kind 0 绘制返利订单列表子项，其余按字体参数解析 Typeface。 */
class ComposeItemLambda(private val kind: Int, private val data: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override operator fun invoke(scope: Any?, index: Any?, contentType: Any?, composer: Any?): Any? {
        return when (kind) {
            0 -> {
                val itemScope = scope as d0.c_2
                val i = (index as Number).toInt()
                val itemComposer = contentType as x0.o_2
                val changed = (composer as Number).toInt()
                // 参数未变化且可跳过时直接跳过本次组合
                var dirty = changed
                if ((changed and 6) == 0) dirty = (if (itemComposer.f(itemScope)) 4 else 2) or changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (itemComposer.d(i)) 32 else 16)
                // Mask 0x93 keeps bits 1, 2, 16 and 128. The result equals 146 only with bits 2,
                // 16 and 128 set and bit 1 clear. For example, changed 128 with both checks false
                // gives dirty 146, and only then is B consulted.
                if ((dirty and 0x93) == 146 && itemComposer.B()) {
                    itemComposer.P()
                } else {
                    // data must be a list holding a RebateOrder at index i. An index past its end
                    // throws.
                    val order = (data as List<*>)[i] as RebateOrder
                    itemComposer.U(1373214628)
                    AppScreens.RebateOrderCard(order, itemComposer, 0)
                    itemComposer.p(false)
                }
                Unit
            }
            else -> {
                val source = scope as q_2
                val weight = index as k_2
                val variationSettings = (contentType as i).a
                val optionalResourceType = composer as j_2
                val composeContext = data as c_2
                val v = (composeContext.e as e_2).b(source, weight, variationSettings, optionalResourceType.a)
                // An s_2 result yields its a directly. Any other result is wrapped with the
                // previous j into a new n_2, which is stored back in composeContext.j, and its b
                // is returned.
                when (v) {
                    is s_2 -> v.a as Typeface
                    else -> { composeContext.j = n_2(v, composeContext.j); composeContext.j.b as Typeface }
                }
            }
        }
    }
}
