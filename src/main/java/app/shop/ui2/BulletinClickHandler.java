/*
 * Runs one of six click actions chosen by kind, giving each of the three stored objects a fixed
 * meaning per kind and returning Unit from every branch. Two constructors fix kind at 5 (open a
 * takeout item) and 4 (copy an ID). The other two take kind from the caller and differ in which
 * argument lands in target and which in owner. Each branch casts the fields to the types it needs,
 * so building an instance whose arguments do not match its kind fails with a ClassCastException on
 * the first invoke.
 */
package app.shop.ui2;

import android.content.Context;

import com.pellezo.yijing.data.BulletinPurchaseTarget;
import com.pellezo.yijing.data.TakeoutHubItem;

import api.UrlRouter;
import app.checkin.CollapseAction;
import app.checkin.MainViewModel;
import app.checkin.TakeoutItemOpener;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import runtime.ComposeSlot;
import java.util.Set;

/** Click action whose behaviour is selected by {@code kind}. */
public final class BulletinClickHandler implements Function0 {
    /**
     * Dispatch key for invoke; any value other than 0 to 4 takes the default branch, which opens a
     * takeout item.
     */
    public final int kind;

    /**
     * Payload of the action: a purchase target, a string, a callback or a takeout item, depending
     * on kind.
     */
    public final Object value;

    public final Object owner;

    public final Object target;

    public BulletinClickHandler(MainViewModel mainViewModel, Context context, TakeoutHubItem takeoutHubItem) {
        this.kind = 5;
        this.owner = mainViewModel;
        this.target = context;
        this.value = takeoutHubItem;
    }

    public BulletinClickHandler(Context context, String str, MainViewModel mainViewModel) {
        this.kind = 4;
        this.target = context;
        this.value = str;
        this.owner = mainViewModel;
    }

    /**
     * Used by kinds 2 and 3, where target must be a ComposeSlot and owner the view model.
     */
    public BulletinClickHandler(Object obj, MainViewModel mainViewModel, ComposeSlot composeSlot, int i) {
        this.kind = i;
        this.value = obj;
        this.owner = mainViewModel;
        this.target = composeSlot;
    }

    /**
     * Positional variant that stores value, target and owner as given; kinds 0 and 1 need it,
     * since kind 1 stores a second ComposeSlot in owner.
     */
    public BulletinClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.value = obj;
        this.target = obj2;
        this.owner = obj3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        Object value = this.value;
        switch (i) {
            case 0:
                BulletinPurchaseTarget bulletinPurchaseTarget = (BulletinPurchaseTarget) value;
                String str = bulletinPurchaseTarget.productURL;
                // A null or blank product URL, such as one made only of spaces, cannot be opened,
                // so the view model posts a hint message instead.
                if (str != null && !StringsKt.isBlank(str)) {
                    Set set = UrlRouter.smzdmHosts;
                    UrlRouter.openUrl$default((Context) target, str, null, null, 12);
                } else {
                    ((MainViewModel) owner).postMessage("可在同店铺或满减专区任选商品加购凑单");
                }
                return unit;
            // Stores the string in the target slot first, then clears the owner slot.
            case 1:
                ((ComposeSlot) target).setValue((String) value);
                ((ComposeSlot) owner).setValue(null);
                return unit;
            // Updates the slot and starts a search with the same string, so the field and the
            // search agree.
            case 2:
                ComposeSlot composeSlot = (ComposeSlot) target;
                String str2 = (String) value;
                composeSlot.setValue(str2);
                ((MainViewModel) owner).search(str2);
                return unit;
            // Clears the slot before running the callback, then sends the default collapse event,
            // so the callback already sees the cleared slot.
            case 3:
                ((ComposeSlot) target).setValue(null);
                ((Function0) value).invoke();
                ((MainViewModel) owner).handleEvent(CollapseAction.DEFAULT);
                return unit;
            // Copies value to the clipboard under a fixed label, then posts a confirmation
            // message.
            case 4:
                Set set2 = UrlRouter.smzdmHosts;
                UrlRouter.copyToClipboard((Context) target, "衣镜ID", (String) value);
                ((MainViewModel) owner).postMessage("已复制衣镜 ID");
                return unit;
            default:
                TakeoutHubItem takeoutHubItem = (TakeoutHubItem) value;
                MainViewModel mainViewModel = (MainViewModel) owner;
                mainViewModel.getClass();
                Context context = (Context) target;
                // Rejects a null context before the coroutine is launched, so the failure happens
                // at the click and not inside the opener.
                Intrinsics.checkNotNullParameter(context, "context");
                // The opener runs in the view model's scope, so its work is tied to the view model
                // rather than to this click.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new TakeoutItemOpener(mainViewModel, takeoutHubItem, context, null), 3);
                return unit;
        }
    }
}
