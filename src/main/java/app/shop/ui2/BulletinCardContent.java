/*
 * Renders one bulletin entry as Compose UI, with the layout picked by the section number fixed at
 * construction: a compact list row for 0, a detail card for 1, or a notice line for any other
 * value. The object is a three-argument function. Only the second argument, cast to the composer,
 * and the third, an int bit mask, are read; the first is ignored. Every branch first tests the
 * mask and the composer, and when that test passes it calls composer.P() and emits nothing.
 * Otherwise the branch builds its layout nodes in a fixed sequence, taking its content from the
 * stored entry.
 */
package app.shop.ui2;

import androidx.compose.foundation.layout.FillElement;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.BulletinPurchasePlan;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;
import theme.AppColors;
import theme.AppTints;
import app.shop.compose.ShopUiHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is bound to one entry and one section, and both fields are final. A caller that
 * needs two layouts of the same entry creates two instances.
 */
public final class BulletinCardContent implements Function3 {
	/**
	 * Selects the branch in invoke: 0 and 1 pick their own cases, and every other int, such as 2
	 * or -1, falls to the default notice branch.
	 */
	public final int section;
	/**
	 * Source of every string, price, image and tag shown by all three branches; it is read here
	 * but never modified.
	 */
	public final BulletinEntry entry;

	/**
	 * Arguments arrive as entry first and section second, the reverse of the field declaration
	 * order.
	 */
	public BulletinCardContent(BulletinEntry bulletinEntry, int section) {
		this.section = section;
		this.entry = bulletinEntry;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (this.section) {
			case 0: {
				// Compact list row: thumbnail, title, prices, tags and footer
				x0.o_2 composer = (x0.o_2) obj2;
				int changed = ((Number) obj3).intValue();
				// 0x11 keeps bits 0 and 4 of the mask, so the result equals 16 only when bit 4 is
				// set and bit 0 is clear. For changed = 16 the result is 16 and composer.B()
				// decides; for changed = 17 the result is 17 and the row is always built.
				if ((changed & 0x11) == 16 && composer.B()) {
					composer.P();
				} else {
					J0.l_2 companion = J0.l_2.a;
					J0.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
					float spacing = 12;
					// The same 12-unit value is used both as the row padding through a_2.i and as
					// the arrangement spacing between the thumbnail and the text column.
					J0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, spacing);
					c0.g_2 rowArrangement = c0.j_2.h(spacing);
					J0.f_2 rowAlignment = J0.b_2.j;
					c0.S_2 rowPolicy = c0.Q_2.a(rowArrangement, rowAlignment, composer, 6);
					int rowKeyHash = composer.P;
					x0.e0_2 rowLocals = composer.m();
					J0.o_2 rowMaterialized = J0.a_2.d(rowModifier, composer);
					i1.n_2 constructor = i1.i.b;
					// This sequence repeats for every row, column and box in this file. First come
					// the policy, key hash, locals and materialized modifier, then composer.Y(),
					// then composer.l or composer.h0 depending on composer.O, then the x0.d_2.U
					// calls in the same order. New nodes should copy this order exactly.
					composer.Y();
					if (composer.O) {
						composer.l(constructor);
					} else {
						composer.h0();
					}
					i1.h_2 setMeasurePolicy = i1.i.e;
					x0.d_2.U(setMeasurePolicy, rowPolicy, composer);
					i1.h_2 setLocals = i1.i.d;
					x0.d_2.U(setLocals, rowLocals, composer);
					i1.h_2 setKeyHash = i1.i.f;
					// A.n_2.y runs only when composer.O is true or composer.K() differs from the
					// key hash captured before composer.Y(); otherwise it is not called.
					if (composer.O || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
						A.n_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
					}
					i1.h_2 setModifier = i1.i.c;
					x0.d_2.U(setModifier, rowMaterialized, composer);
					BulletinEntry bulletinEntry = this.entry;
					// imageUrl is whatever t4.n_2.C returns for the image list and may be null,
					// which both branches check before use.
					String imageUrl = (String) t4.n_2.C(bulletinEntry.images);
					composer.U(1199017307);
					A.c_2 rectangleShape = Q0.K_2.a_4;
					String platform = bulletinEntry.mallName;
					// The thumbnail box, and the platform badge inside it, are emitted only for a
					// non-null URL that fails the n1 test. A null URL, or one that passes the
					// test, leaves the row with only the text column.
					if (imageUrl != null && !O4.j_2.n1(imageUrl)) {
						J0.o_2 imageModifier = androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.c_2.l(companion,
								96), j0.e_2.a(AppTints.cardTint)), AppColors.cardBackground, rectangleShape);
						J0.g_2 boxAlignment = J0.b_2.a;
						g1.H_2 boxPolicy = c0.o_2.e(boxAlignment, false);
						int boxKeyHash = composer.P;
						x0.e0_2 boxLocals = composer.m();
						J0.o_2 boxMaterialized = J0.a_2.d(imageModifier, composer);
						composer.Y();
						if (composer.O) {
							composer.l(constructor);
						} else {
							composer.h0();
						}
						x0.d_2.U(setMeasurePolicy, boxPolicy, composer);
						x0.d_2.U(setLocals, boxLocals, composer);
						if (composer.O || !Intrinsics.areEqual(composer.K(), boxKeyHash)) {
							A.n_2.y(boxKeyHash, composer, boxKeyHash, setKeyHash);
						}
						x0.d_2.U(setModifier, boxMaterialized, composer);
						androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
						g1.K_2 contentScale = g1.i.a;
						FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
						r2.x.b(imageUrl, bulletinEntry.title, fillMaxSize, contentScale, composer, 1573248);
						composer.U(2138522766);
						// The badge also needs a platform that is non-null and fails the same n1
						// test. Its colour comes from the first of three fixed names for which d1
						// returns true, checked in the order written, and otherColor is used when
						// none does. The fill applies that colour at 0.9 alpha.
						if (platform != null && !O4.j_2.n1(platform)) {
							// Badge colour depends on the shop platform
							long badgeColor = O4.j_2.d1(platform, "京东", false) ? AppColors.jdColor
									: O4.j_2.d1(platform, "拼多多", false) ? AppColors.pddColor
									: O4.j_2.d1(platform, "天猫", false) ? AppColors.tmallColor : AppColors.otherColor;
							// The badge label is O4.j_2.H1(4, platform), not the raw platform
							// string that the footer uses.
							String badgeText = O4.j_2.H1(4, platform);
							long badgeTextColor = Q0.u_2.c;
							long badgeFontSize = C.e_2.K(9.5);
							w1.k_2 badgeWeight = w1.k_2.e;
							J0.o_2 badgeAlign = boxScope.a(boxAlignment);
							float badgePadding = 5;
							u0.H0_2.b(badgeText,
									androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.a_2.i(badgeAlign,
									badgePadding), j0.e_2.a(4)), Q0.u_2.c(badgeColor, 0.9F), rectangleShape), badgePadding, (float) 1.5),
									badgeTextColor, badgeFontSize, null, badgeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
									composer, 200064, 0, 131024);
						}
						composer.p(false);
						composer.p(true);
					}
					composer.p(false);
					J0.o_2 columnModifier = androidx.compose.foundation.layout.c_2.h(c0.T_2.a(1.0F), 96, 0.0F, 2);
					c0.e_2 columnArrangement = c0.j_2.f;
					J0.e_2 startAlignment = J0.b_2.m;
					c0.u_2 columnPolicy = c0.s_2.a(columnArrangement, startAlignment, composer, 6);
					int columnKeyHash = composer.P;
					x0.e0_2 columnLocals = composer.m();
					J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer);
					composer.Y();
					if (composer.O) {
						composer.l(constructor);
					} else {
						composer.h0();
					}
					x0.d_2.U(setMeasurePolicy, columnPolicy, composer);
					x0.d_2.U(setLocals, columnLocals, composer);
					if (composer.O || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
						A.n_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
					}
					x0.d_2.U(setModifier, columnMaterialized, composer);
					// The outer column holds an inner column with title, prices and tags, followed
					// by the footer row, which is started only after the inner column's nodes are
					// finished.
					c0.u_2 infoPolicy = c0.s_2.a(c0.j_2.c, startAlignment, composer, 0);
					int infoKeyHash = composer.P;
					x0.e0_2 infoLocals = composer.m();
					J0.o_2 infoMaterialized = J0.a_2.d(companion, composer);
					composer.Y();
					if (composer.O) {
						composer.l(constructor);
					} else {
						composer.h0();
					}
					x0.d_2.U(setMeasurePolicy, infoPolicy, composer);
					x0.d_2.U(setLocals, infoLocals, composer);
					if (composer.O || !Intrinsics.areEqual(composer.K(), infoKeyHash)) {
						A.n_2.y(infoKeyHash, composer, infoKeyHash, setKeyHash);
					}
					x0.d_2.U(setModifier, infoMaterialized, composer);
					long titleSize = C.e_2.L(14);
					long titleLineHeight = C.e_2.L(19);
					w1.k_2 titleWeight = w1.k_2.d;
					long titleColor = AppColors.priceColor;
					u0.H0_2.b(bulletinEntry.title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, titleLineHeight, 2, false, 2, 0, null, null,
							composer, 200064, 3126, 119762);
					float gap = 6;
					c0.c_2.a(androidx.compose.foundation.layout.c_2.f(companion, gap), composer);
					c0.S_2 priceRowPolicy = c0.Q_2.a(c0.j_2.h(gap), J0.b_2.l, composer, 54);
					int priceRowKeyHash = composer.P;
					x0.e0_2 priceRowLocals = composer.m();
					J0.o_2 priceRowMaterialized = J0.a_2.d(companion, composer);
					composer.Y();
					if (composer.O) {
						composer.l(constructor);
					} else {
						composer.h0();
					}
					x0.d_2.U(setMeasurePolicy, priceRowPolicy, composer);
					x0.d_2.U(setLocals, priceRowLocals, composer);
					if (composer.O || !Intrinsics.areEqual(composer.K(), priceRowKeyHash)) {
						A.n_2.y(priceRowKeyHash, composer, priceRowKeyHash, setKeyHash);
					}
					x0.d_2.U(setModifier, priceRowMaterialized, composer);
					Integer price = bulletinEntry.pagePriceCents;
					Number shownPrice;
					// The price element appears only when pagePriceCents is present and positive,
					// so null, 0 or a negative value shows no price. The raw value stays in price
					// for the reference comparison below.
					if (price != null && price.intValue() > 0) {
						shownPrice = price;
					} else {
						shownPrice = null;
					}
					composer.U(1796852683);
					if (shownPrice != null) {
						ShopUiHelpers.PriceDisplay(C.e_2.D(shownPrice.intValue()), 17, 0L, composer, 48, 4);
					}
					composer.p(false);
					composer.U(1796861809);
					Integer originalPrice = bulletinEntry.referencePriceCents;
					// The struck-through reference price needs a positive value that exceeds the
					// page price, or no page price at all. With page 1999 and reference 2999 it
					// shows; with reference 1999 or 1500 it does not. A page price of 0 still
					// takes part, so reference 500 against page 0 shows.
					if (originalPrice != null && originalPrice.intValue() > 0 && (price == null || originalPrice.intValue() > price.intValue())) {
						String originalText = "¥".concat(C.e_2.D(originalPrice));
						long originalSize = C.e_2.L(11);
						long originalColor = AppColors.mutedText;
						C1.j_2 lineThrough = C1.j_2.d;
						u0.H0_2.b(originalText, androidx.compose.foundation.layout.a_2.m(companion, 0.0F, 0.0F, 0.0F, 2, 7), originalColor, originalSize,
								null, null, null, 0L, lineThrough, null, 0L, 0, false, 0, 0, null, null, composer, 100666800, 0,
								130800);
					}
					composer.p(false);
					composer.p(true);
					// Tags are gathered in order: the fixed combination tag first, when the
					// purchase plan sets requiresCombination, then the entry's own tags.
					u4.b_2 tagBuilder = new u4.b_2(10);
					BulletinPurchasePlan purchasePlan = bulletinEntry.purchasePlan;
					if (purchasePlan != null && purchasePlan.requiresCombination) {
						tagBuilder.add("需凑单");
					}
					ArrayList otherTags = new ArrayList<>();
					for (Object tagObject : bulletinEntry.tags) {
						String tag = (String) tagObject;
						// An entry tag is kept only when it fails the n1 test and differs from
						// mallName, so a tag that repeats the platform shown in the footer is
						// dropped. A null mallName never equals a tag.
						if (!O4.j_2.n1(tag) && !tag.equals(platform)) {
							otherTags.add(tagObject);
						}
					}
					// The same t4.n_2.L call with 2 is applied both to the entry tags before
					// merging and to the merged list after t4.n_2.x.
					tagBuilder.addAll(t4.n_2.L(otherTags, 2));
					List shownTags = t4.n_2.L(t4.n_2.x(s0.a_2.b(tagBuilder)), 2);
					composer.U(560411195);
					// When no tags remain, neither the 5-unit spacer nor the tag row is emitted.
					if (!shownTags.isEmpty()) {
						float tagGap = 5;
						c0.c_2.a(androidx.compose.foundation.layout.c_2.f(companion, tagGap), composer);
						c0.S_2 tagRowPolicy = c0.Q_2.a(c0.j_2.h(tagGap), rowAlignment, composer, 6);
						int tagRowKeyHash = composer.P;
						x0.e0_2 tagRowLocals = composer.m();
						J0.o_2 tagRowMaterialized = J0.a_2.d(companion, composer);
						i1.n_2 tagRowConstructor = i1.i.b;
						composer.Y();
						if (composer.O) {
							composer.l(tagRowConstructor);
						} else {
							composer.h0();
						}
						x0.d_2.U(i1.i.e, tagRowPolicy, composer);
						x0.d_2.U(i1.i.d, tagRowLocals, composer);
						i1.h_2 tagRowSetKeyHash = i1.i.f;
						if (composer.O || !Intrinsics.areEqual(composer.K(), tagRowKeyHash)) {
							A.n_2.y(tagRowKeyHash, composer, tagRowKeyHash, tagRowSetKeyHash);
						}
						x0.d_2.U(i1.i.c, tagRowMaterialized, composer);
						composer.U(1796895631);
						// Each tag becomes its own text element with a rounded tagBackground fill
						// and 6 by 1.5 units of padding; the 6 comes from the price row's gap
						// value.
						for (String tag : (List<String>) shownTags) {
							long tagSize = C.e_2.L(10);
							long tagColor = AppColors.subtleText;
							u0.H0_2.b(tag,
									androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(I4.a_2.Y(companion,
									j0.e_2.a(4)), AppColors.tagBackground, rectangleShape), gap, (float) 1.5), tagColor, tagSize, null, null, null, 0L,
									null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
						}
						composer.p(false);
						composer.p(true);
					}
					composer.p(false);
					composer.p(true);
					c0.c_2.a(androidx.compose.foundation.layout.c_2.f(companion, gap), composer);
					J0.o_2 footerModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
					J0.f_2 footerAlignment = J0.b_2.k;
					c0.S_2 footerPolicy = c0.Q_2.a(c0.j_2.f, footerAlignment, composer, 54);
					int footerKeyHash = composer.P;
					x0.e0_2 footerLocals = composer.m();
					J0.o_2 footerMaterialized = J0.a_2.d(footerModifier, composer);
					i1.n_2 footerConstructor = i1.i.b;
					composer.Y();
					if (composer.O) {
						composer.l(footerConstructor);
					} else {
						composer.h0();
					}
					x0.d_2.U(i1.i.e, footerPolicy, composer);
					x0.d_2.U(i1.i.d, footerLocals, composer);
					i1.h_2 footerSetKeyHash = i1.i.f;
					if (composer.O || !Intrinsics.areEqual(composer.K(), footerKeyHash)) {
						A.n_2.y(footerKeyHash, composer, footerKeyHash, footerSetKeyHash);
					}
					x0.d_2.U(i1.i.c, footerMaterialized, composer);
					// The footer text starts from mallName, or from a fixed fallback label when
					// mallName is null or passes the n1 test.
					StringBuilder sb = new StringBuilder();
					String source = platform;
					if (source == null || O4.j_2.n1(source)) {
						source = "全网好价";
					}
					sb.append(source);
					List bundleItems = bulletinEntry.purchaseTargets;
					// The bundle note is appended only for more than one purchase target. With
					// three targets and platform X the footer reads "X · 含3件配套", while one or zero
					// targets leave only the source.
					if (bundleItems.size() > 1) {
						sb.append(" · 含" + bundleItems.size() + "件配套");
					}
					String footerText = sb.toString();
					long footerSize = C.e_2.L(11);
					long footerColor = AppColors.mutedText;
					u0.H0_2.b(footerText, c0.T_2.a(1.0F), footerColor, footerSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
							null, null, composer, 3456, 3120, 120816);
					long linkSize = C.e_2.L(12);
					w1.k_2 linkWeight = w1.k_2.d;
					// The trailing link label is a constant that does not depend on the entry, and
					// its modifier argument is null.
					u0.H0_2.b("看攻略 ›", null, AppColors.titleColor, linkSize, null, linkWeight, null, 0L, null, null, 0L,
							0, false, 0, 0, null, null, composer, 200070, 0, 131026);
					l3.a_2.j(composer, true, true, true);
				}
				return Unit.INSTANCE;
			}
			case 1: {
				// Detail card: large image, prices, title and body text
				x0.o_2 composer = (x0.o_2) obj2;
				int changed = ((Number) obj3).intValue();
				if ((changed & 0x11) == 16 && composer.B()) {
					composer.P();
				} else {
					J0.l_2 companion = J0.l_2.a;
					// The detail card pads its column 14 units on every side and stacks image,
					// price row, title and body from top to bottom.
					J0.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(companion, 14);
					c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
					int columnKeyHash = composer.P;
					x0.e0_2 columnLocals = composer.m();
					J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer);
					i1.n_2 constructor = i1.i.b;
					composer.Y();
					if (composer.O) {
						composer.l(constructor);
					} else {
						composer.h0();
					}
					i1.h_2 setMeasurePolicy = i1.i.e;
					x0.d_2.U(setMeasurePolicy, columnPolicy, composer);
					i1.h_2 setLocals = i1.i.d;
					x0.d_2.U(setLocals, columnLocals, composer);
					i1.h_2 setKeyHash = i1.i.f;
					if (composer.O || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
						A.n_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
					}
					i1.h_2 setModifier = i1.i.c;
					x0.d_2.U(setModifier, columnMaterialized, composer);
					BulletinEntry bulletinEntry = this.entry;
					String imageUrl = (String) t4.n_2.C(bulletinEntry.images);
					composer.U(761530175);
					A.c_2 rectangleShape = Q0.K_2.a_4;
					// Unlike the row, the detail card shows the image for any non-null URL without
					// the n1 test, at full width and 220 units tall. The 12-unit spacer after it
					// exists only in that case.
					if (imageUrl != null) {
						g1.K_2 contentScale = g1.i.a;
						J0.o_2 imageModifier = androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(companion,
								1.0F), 220), j0.e_2.a(AppTints.cardTint)), AppColors.cardBackground, rectangleShape);
						r2.x.b(imageUrl, bulletinEntry.title, imageModifier, contentScale, composer, 1572864);
						c0.c_2.a(androidx.compose.foundation.layout.c_2.f(companion, 12), composer);
					}
					composer.p(false);
					float spacing = 8;
					c0.S_2 priceRowPolicy = c0.Q_2.a(c0.j_2.h(spacing), J0.b_2.l, composer, 54);
					int priceRowKeyHash = composer.P;
					x0.e0_2 priceRowLocals = composer.m();
					J0.o_2 priceRowMaterialized = J0.a_2.d(companion, composer);
					composer.Y();
					if (composer.O) {
						composer.l(constructor);
					} else {
						composer.h0();
					}
					x0.d_2.U(setMeasurePolicy, priceRowPolicy, composer);
					x0.d_2.U(setLocals, priceRowLocals, composer);
					if (composer.O || !Intrinsics.areEqual(composer.K(), priceRowKeyHash)) {
						A.n_2.y(priceRowKeyHash, composer, priceRowKeyHash, setKeyHash);
					}
					x0.d_2.U(setModifier, priceRowMaterialized, composer);
					// Same positive-only price rule as the row, but PriceDisplay is passed 23
					// where the row passes 17.
					Integer price = bulletinEntry.pagePriceCents;
					Number shownPrice;
					if (price != null && price.intValue() > 0) {
						shownPrice = price;
					} else {
						shownPrice = null;
					}
					composer.U(1743012908);
					if (shownPrice != null) {
						ShopUiHelpers.PriceDisplay(C.e_2.D(shownPrice.intValue()), 23, 0L, composer, 48, 4);
					}
					composer.p(false);
					Number originalPrice = bulletinEntry.referencePriceCents;
					int originalValue;
					// The reference-price rule differs from the row's: it hides only null,
					// non-positive values and values equal to the page price. Page 1999 with
					// reference 1500 shows a struck-through 1500 here but not in the row, while
					// 1999 against 1999 is hidden in both.
					if (originalPrice == null || (originalValue = originalPrice.intValue()) <= 0 || price != null && originalValue == price.intValue()) {
						originalPrice = null;
					}
					composer.U(1743019975);
					if (originalPrice != null) {
						String originalText = "¥".concat(C.e_2.D(originalPrice.intValue()));
						long originalSize = C.e_2.K(12.5);
						long originalColor = AppColors.mutedText;
						C1.j_2 lineThrough = C1.j_2.d;
						u0.H0_2.b(originalText, androidx.compose.foundation.layout.a_2.m(companion, 0.0F, 0.0F, 0.0F, 3, 7), originalColor, originalSize,
								null, null, null, 0L, lineThrough, null, 0L, 0, false, 0, 0, null, null, composer, 100666800, 0,
								130800);
					}
					composer.p(false);
					c0.c_2.a(c0.T_2.a(1.0F), composer);
					composer.U(1743036533);
					String platform = bulletinEntry.mallName;
					// Unlike the row's badge, the platform label prints the full mallName, padded
					// 8 horizontally (the row spacing value) and 3 vertically.
					if (platform != null && !O4.j_2.n1(platform)) {
						long platformSize = C.e_2.K(11.5);
						long platformColor = AppColors.subtleText;
						J0.o_2 platformModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(I4.a_2.Y(companion,
								j0.e_2.a(4)), AppColors.tagBackground, rectangleShape), spacing, 3);
						u0.H0_2.b(bulletinEntry.mallName, platformModifier, platformColor, platformSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
								null, composer, 3456, 0, 131056);
					}
					composer.p(false);
					composer.p(true);
					float sectionGap = 10;
					c0.c_2.a(androidx.compose.foundation.layout.c_2.f(companion, sectionGap), composer);
					long titleSize = C.e_2.K(16.5);
					long titleLineHeight = C.e_2.L(23);
					w1.k_2 titleWeight = w1.k_2.e;
					long titleColor = AppColors.priceColor;
					u0.H0_2.b(bulletinEntry.title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null,
							composer, 200064, 6, 130002);
					// Body text: a single JSON string or the non-blank strings of a JSON array
					JsonElement body = bulletinEntry.body;
					// A primitive body yields f5.i.e of it, or stays empty when that returns null.
					// An array keeps only primitive elements whose f5.i.e value is non-null and
					// fails the n1 test. Any other element kind leaves the empty string.
					boolean isPrimitive = body instanceof JsonPrimitive;
					String bodyText = "";
					if (isPrimitive) {
						String content = f5.i.e((JsonPrimitive) body);
						if (content != null) {
							bodyText = content;
						}
					} else if (body instanceof JsonArray) {
						ArrayList paragraphs = new ArrayList<>();
						for (JsonElement element : (JsonArray) body) {
							JsonPrimitive primitive;
							// Nested objects or arrays inside the body array are skipped, not
							// flattened.
							if (element instanceof JsonPrimitive) {
								primitive = (JsonPrimitive) element;
							} else {
								primitive = null;
							}
							String paragraph;
							if (primitive == null || (paragraph = f5.i.e(primitive)) == null || O4.j_2.n1(paragraph)) {
								paragraph = null;
							}
							if (paragraph != null) {
								paragraphs.add(paragraph);
							}
						}
						// For the array ["a", {}, "b"], the list handed to t4.n_2.F holds "a" and
						// "b"; an array with no usable element hands over an empty list.
						bodyText = t4.n_2.F(paragraphs, "\n\n", null, null, null, 62);
					}
					// When the resolved body passes the n1 test, summary replaces it. The body
					// block below is then emitted only if summary fails that test in turn.
					if (O4.j_2.n1(bodyText)) {
						bodyText = bulletinEntry.summary;
					}
					composer.U(761611534);
					if (!O4.j_2.n1(bodyText)) {
						c0.c_2.a(androidx.compose.foundation.layout.c_2.f(companion, sectionGap), composer);
						long bodySize = C.e_2.K(13.5);
						long bodyLineHeight = C.e_2.L(21);
						u0.H0_2.b(bodyText, null, AppColors.subtleText, bodySize, null, null, null, 0L, null, null, bodyLineHeight, 0, false, 0, 0,
								null, null, composer, 3456, 6, 130034);
					}
					composer.p(false);
					composer.p(true);
				}
				return Unit.INSTANCE;
			}
			// Any section other than 0 or 1 lands here and emits only the notice string, padded 14
			// units, with no check on its content.
			default: {
				// Notice text below the card
				x0.o_2 composer = (x0.o_2) obj2;
				int changed = ((Number) obj3).intValue();
				if ((changed & 0x11) == 16 && composer.B()) {
					composer.P();
				} else {
					String notice = this.entry.notice;
					long noticeSize = C.e_2.K(11.5);
					long noticeLineHeight = C.e_2.L(17);
					long noticeColor = AppColors.mutedText;
					u0.H0_2.b(notice, androidx.compose.foundation.layout.a_2.i(J0.l_2.a, 14), noticeColor, noticeSize, null, null, null,
							0L, null, null, noticeLineHeight, 0, false, 0, 0, null, null, composer, 3504, 6, 130032);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
