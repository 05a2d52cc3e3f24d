package app.shop.ui2;

import kotlin.Unit;

/**
 * onValueChange of the text fields of the login and wallet pages: writes the typed text into its
 * state. kind picks the field: 2 the phone number (digits, at most 11), 3 the SMS code (digits,
 * at most 6), 4 the password (as typed), 10 the withdrawal amount (digits and one decimal point).
 */
public final class SubscriptionSettingRow implements F4.c_2 {
    public final int kind;
    public final x0.U_2 state;

    public SubscriptionSettingRow(int kind, x0.U_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        switch (this.kind) {
            case 2:
                this.state.setValue(digits(text, 11));
                break;
            case 3:
                this.state.setValue(digits(text, 6));
                break;
            case 10:
                this.state.setValue(amount(text));
                break;
            default:
                this.state.setValue(text);
                break;
        }
        return Unit.INSTANCE;
    }

    private static String digits(String text, int max) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length() && out.length() < max; i++) {
            char ch = text.charAt(i);
            if (ch >= '0' && ch <= '9') {
                out.append(ch);
            }
        }
        return out.toString();
    }

    private static String amount(String text) {
        StringBuilder out = new StringBuilder();
        boolean point = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch >= '0' && ch <= '9') {
                out.append(ch);
            } else if (ch == '.' && !point) {
                point = true;
                out.append(ch);
            }
        }
        return out.toString();
    }
}
