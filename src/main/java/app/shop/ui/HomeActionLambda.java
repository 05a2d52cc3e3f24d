/*
 * Packs several no-argument actions into one Function0. The int kind chosen at construction picks
 * the branch that invoke runs, and owner and arg carry that branch's two inputs, cast only when
 * invoke runs. Kinds 0 to 6 forward to a view model, a URL router, a Function1 callback or an
 * AtomicBoolean and return y_2.a. Any other kind builds a name-to-index map for a serial
 * descriptor, so a wrong pairing of kind and objects fails with ClassCastException only at invoke
 * time.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.checkin.AppUiState;
import app.checkin.CollapseAction;
import app.checkin.MainViewModel;

import api.UrlRouter;

import android.content.Context;

import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.BulletinStepItem;
import com.pellezo.yijing.data.ClientUpdateConfig;
import com.pellezo.yijing.data.RedPacketCard;
import com.pellezo.yijing.data.ShopProduct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.descriptors.SerialDescriptor;

import s4.y_2;

public final class HomeActionLambda implements Function0 {

    public final int kind;
    public final Object arg;
    public final Object owner;

    /**
     * Shortcut for kind 6, so on invoke the view model receives CollapseAction only while the
     * given state reports not logged in.
     */
    public HomeActionLambda(AppUiState state, MainViewModel viewModel) {
        this.kind = 6;
        this.arg = state;
        this.owner = viewModel;
    }

    /**
     * Expected owner and arg per kind: 0 MainViewModel with ClientUpdateConfig; 1 Context with
     * BulletinStepItem; 2 to 4 a Function1 with RedPacketCard, ShopProduct or BulletinEntry; 5
     * AtomicBoolean with c.h_2; any other value SerialDescriptor with Json.
     */
    public HomeActionLambda(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Object unit = y_2.a;
        Object owner = this.owner;
        Object arg = this.arg;
        switch (this.kind) {
            case 0:
                {
                    String latestVersion = ((ClientUpdateConfig) arg).latestVersion;
                    ((MainViewModel) owner).dismissUpdate(latestVersion);
                    return unit;
                }
            case 1:
                {
                    BulletinStepItem item = (BulletinStepItem) arg;
                    UrlRouter.openUrl$default((Context) owner, item.actionURL, null, null, 12);
                    return unit;
                }
            case 2:
                {
                    ((Function1) owner).invoke((RedPacketCard) arg);
                    return unit;
                }
            case 3:
                {
                    ((Function1) owner).invoke((ShopProduct) arg);
                    return unit;
                }
            case 4:
                {
                    ((Function1) owner).invoke((BulletinEntry) arg);
                    return unit;
                }
            case 5:
                ((AtomicBoolean) owner).set(true);
                ((c.h_2) arg).c0("image/*");
                return unit;
            case 6:
                if (!((AppUiState) arg).isLoggedIn()) {
                    CollapseAction action = CollapseAction.INSTANCE;
                    ((MainViewModel) owner).handleEvent(action);
                }
                return unit;
            default:
                {
                    // Maps every alternative element name (and, for case-insensitive enums, the lowercased name) to its index
                    LinkedHashMap map = new LinkedHashMap<>();
                    Map result = map;
                    kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) arg;
                    kotlinx.serialization.json.JsonConfiguration configuration = json.getConfiguration();
                    SerialDescriptor descriptor = (SerialDescriptor) owner;
                    boolean lowercase;
                    // Lowercasing needs both conditions: the Json configuration decodes enums
                    // case-insensitively, and G4.k_2.a holds for the descriptor's kind and
                    // SerialKind.ENUM. A non-enum descriptor keeps the flag false even with that
                    // option on.
                    if (configuration.getDecodeEnumsCaseInsensitive() && G4.k_2.a(descriptor.getKind(), kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE)) {
                        lowercase = true;
                    } else {
                        lowercase = false;
                    }
                    // g5.k_2.j runs once on the json and descriptor, before any name is passed to
                    // g5.k_2.c.
                    g5.k_2.j(json, descriptor);
                    int count = descriptor.getElementsCount();
                    for (int index = 0; index < count; index++) {
                        Iterable annotations = descriptor.getElementAnnotations(index);
                        ArrayList list = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof kotlinx.serialization.json.JsonNames) {
                                list.add(annotation);
                            }
                        }
                        // An element counts only when it has exactly one JsonNames annotation.
                        // With none, or with two or more, names stays null and its alternatives
                        // are skipped.
                        kotlinx.serialization.json.JsonNames names = (kotlinx.serialization.json.JsonNames) (list.size() == 1 ? list.get(0) : null);
                        if (names != null) {
                            String[] alternatives = names.names();
                            if (alternatives != null) {
                                for (String name : alternatives) {
                                    if (lowercase) {
                                        name = name.toLowerCase(Locale.ROOT);
                                    }
                                    g5.k_2.c(map, descriptor, name, index);
                                }
                            }
                        }
                        // The element's own name is passed only in the lowercase case. Example:
                        // enum element RED at index 0 with JsonNames("crimson") under
                        // case-insensitive decoding sends "crimson" and then "red", both with
                        // index 0. Without that option only "crimson" is sent.
                        String elementName;
                        if (lowercase) {
                            elementName = descriptor.getElementName(index).toLowerCase(Locale.ROOT);
                        } else {
                            elementName = null;
                        }
                        if (elementName != null) {
                            g5.k_2.c(map, descriptor, elementName, index);
                        }
                    }
                    // An empty map, as for a descriptor with no single JsonNames and no
                    // lowercasing, is replaced by t4.w_2.a rather than returned.
                    return result.isEmpty() ? t4.w_2.a : result;
                }
        }
    }
}
