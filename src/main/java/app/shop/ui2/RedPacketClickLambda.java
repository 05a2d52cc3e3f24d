/*
 * Handles clicks on red packet cards and collection scenes, with the behavior picked by kind.
 * Kinds 0, 1 and 2 pass the clicked card straight to MainViewModel.claimRedPacket with the
 * captured context. Any other kind takes a ShoppingCollection and reads the scene id of its
 * official activity. It then searches the red packets held in the taobao field of the view model's
 * current ui state, and acts on whether a card was found and whether an id was known.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import com.pellezo.yijing.data.OfficialActivityInfo;
import com.pellezo.yijing.data.RedPacketCard;
import com.pellezo.yijing.data.RedPacketsResponse;
import com.pellezo.yijing.data.ShoppingCollection;
import app.checkin.AppUiState;
import app.checkin.RedPacketOpener;
import app.checkin.MainViewModel;
import app.checkin.RefreshAction;
import text.StringConcat;

import java.util.Iterator;

public final class RedPacketClickLambda implements Function1 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Context context;

    public RedPacketClickLambda(MainViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                RedPacketCard card = (RedPacketCard) obj;
                G4.k_2.e(card, "card");
                this.viewModel.claimRedPacket(this.context, card);
                return s4.y_2.a;
            }
            case 1: {
                RedPacketCard card = (RedPacketCard) obj;
                G4.k_2.e(card, "card");
                this.viewModel.claimRedPacket(this.context, card);
                return s4.y_2.a;
            }
            case 2: {
                RedPacketCard card = (RedPacketCard) obj;
                G4.k_2.e(card, "card");
                this.viewModel.claimRedPacket(this.context, card);
                return s4.y_2.a;
            }
            default: {
                ShoppingCollection col = (ShoppingCollection) obj;
                G4.k_2.e(col, "scene");

                MainViewModel vm = this.viewModel;
                vm.getClass();
                Context ctx = this.context;
                G4.k_2.e(ctx, "context");

                // actId stays null unless officialActivity and its sceneID are both present and
                // O4.j_2.n1 returns false for that id.
                String actId = null;
                OfficialActivityInfo ava = col.officialActivity;
                if (ava != null) {
                    String it = ava.sceneID;
                    if (it != null) {
                        boolean blank = O4.j_2.n1(it);
                        if (!blank) {
                            actId = it;
                        }
                    }
                }

                // Find a card tied to the activity, either directly or through a "tb_" prefixed id
                RedPacketCard match = null;
                // The ui state's value is read once, at click time, so this search uses the red
                // packets as they stand at that moment.
                RedPacketsResponse list = ((AppUiState) vm.uiState.getValue()).redPackets;
                // The search needs both a red packets response and an actId; if either is missing,
                // match stays null.
                if (list != null && actId != null) {
                    Iterable all = list.taobao;
                    if (all != null) {
                        Iterator iterator = all.iterator();
                        while (true) {
                            if (!iterator.hasNext()) break;

                            RedPacketCard item = (RedPacketCard) iterator.next();

                            String cardActivityId = item.activityId;
                            // A card matches if its activityId equals actId, else if its key does,
                            // else if its id equals "tb_" followed by actId. For actId 123, a card
                            // with id tb_123 matches even when the other two fields differ. The
                            // first match in iteration order is taken.
                            if (!G4.k_2.a(cardActivityId, actId)) {
                                String linkedId = item.key;
                                if (!G4.k_2.a(linkedId, actId)) {
                                    String prefixedId = StringConcat.join("tb_", actId);
                                    if (!G4.k_2.a(item.id, prefixedId)) continue;
                                }
                            }

                            match = item;
                            break;
                        }
                    }
                }

                // A matched card is claimed at once. With no match but a known activity id, the
                // card is loaded in the view model's scope. With neither, the red packets page
                // (RefreshAction) opens instead.
                if (match != null) {
                    vm.claimRedPacket(ctx, match);
                } else if (actId != null) {
                    R4.x.r(androidx.lifecycle.N_2.i(vm), null, null, new RedPacketOpener(vm, actId, ctx, null), 3);
                } else {
                    vm.handleEvent(RefreshAction.INSTANCE);
                }
                return s4.y_2.a;
            }
        }
    }
}
