/*
 * Draws the two texts of the update notice. Kind 0 draws a heading that joins a fixed prefix with
 * config.latestVersion at size 17. Any other kind draws the update notes in
 * ThemeColors.textSecondary at size 14.
 */
package app.shop.ui;

import app.theme.ThemeColors;

import com.pellezo.yijing.data.ClientUpdateConfig;

import s4.y_2;

import u0.H0_2;

public final class UpdateInfoContent implements F4.e_2 {

    public final int kind;
    public final ClientUpdateConfig config;

    public UpdateInfoContent(ClientUpdateConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object h(Object composerParam, Object changedParam) {
        switch (kind) {
            default:
                x0.o_2 composer = (x0.o_2) composerParam;
                if ((((Number) changedParam).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return y_2.a;
                }
                String notes = config.updateNotes;
                String text = notes;
                // When O4.j_2.n1 returns true for updateNotes, a fixed sentence is shown instead,
                // so the raw notes appear only when n1 returns false.
                if (O4.j_2.n1(notes)) {
                    text = "包含体验优化与稳定性提升，建议及时更新。";
                }

                H0_2.b(text, null, ThemeColors.textSecondary, C.e_2.L(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                return y_2.a;
            case 0:
                composer = (x0.o_2) composerParam;
                // The test is inverted compared with the default branch: drawing happens unless
                // the low two bits equal 2 and composer.B() is true.
                if ((((Number) changedParam).intValue() & 3) != 2 || !composer.B()) {
                    H0_2.b(s.t_2.d("发现新版本 ", config.latestVersion), null, ThemeColors.textPrimary, C.e_2.L(17), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    return y_2.a;
                }

                composer.P();
                return y_2.a;
        }
    }
}
