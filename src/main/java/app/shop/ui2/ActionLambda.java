/*
 * Packs several unrelated one-argument callbacks into one class. kind picks the branch in invoke,
 * and payload carries the single captured value that branch casts and uses. A caller must pair
 * each kind with a payload of the type its branch expects, or invoke throws ClassCastException.
 * Any kind outside 0 to 5 falls to the default branch.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import api.LambdaDispatcher;
import effects.DisposeLambda;
import items.ListKeyLambda;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ActionLambda implements Function1 {
    public final int kind;
    public final Object payload;

    public ActionLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                x0.E_2 effectScope = (x0.E_2) obj;
                G4.k_2.e(effectScope, "$this$DisposableEffect");
                // The result of this branch is a new DisposeLambda holding the executor taken from
                // payload, not the scope that was passed in.
                return new DisposeLambda(2, (ExecutorService) this.payload);
            }
            case 1: {
                d0.h_2 listScope = (d0.h_2) obj;
                G4.k_2.e(listScope, "$this$LazyColumn");
                List index = (List) this.payload;
                // The list's size is passed first to d0, together with three callbacks that each
                // capture this same list, so an empty list gives a count of zero.
                int size = index.size();
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(21);
                listScope.d0(size, new ListKeyLambda(lambdaDispatcher, 9, index), new ListIndexLambda(11, index), new F0.c_2(-632812321, new ComposeItemLambda(0, index), true));
                return s4.y_2.a;
            }
            case 2: {
                // obj is an element index, and both the element name and its child descriptor's
                // serial name are read at that index. For index 0 named id whose descriptor is
                // named kotlin.String, the result is "id: kotlin.String".
                int index1 = ((Integer) obj).intValue();
                kotlinx.serialization.descriptors.SerialDescriptor param = (kotlinx.serialization.descriptors.SerialDescriptor) this.payload;
                return param.getElementName(index1) + ": " + param.getElementDescriptor(index1).getSerialName();
            }
            case 3: {
                c5.a_2 builder = (c5.a_2) obj;
                G4.k_2.e(builder, "$this$buildSerialDescriptor");
                ((e5.L_2) this.payload).getClass();
                return s4.y_2.a;
            }
            case 4: {
                // Same formatting as kind 2, except that the descriptor comes from an e5.O_2
                // payload.
                int index1 = ((Integer) obj).intValue();
                e5.O_2 param = (e5.O_2) this.payload;
                return param.getElementName(index1) + ": " + param.getElementDescriptor(index1).getSerialName();
            }
            case 5: {
                p1.i receiver = (p1.i) obj;
                // payload must be a String here; the receiver is then passed to r_2.d with it and
                // to r_2.e with 5.
                p1.r_2.d(receiver, (String) this.payload);
                p1.r_2.e(receiver, 5);
                return s4.y_2.a;
            }
            default: {
                ((t2.f_2) this.payload).k = true;
                return s4.y_2.a;
            }
        }
    }
}
