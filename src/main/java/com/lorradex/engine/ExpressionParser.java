/*
 * Turns an expression string into a Node tree by recursive descent. parse starts at the lowest
 * precedence, binary walks the LEVELS table down to unary and primary, and one pos cursor over the
 * text is advanced by every step. A parser instance serves a single parse. Malformed input ends in
 * IllegalArgumentException, including the NumberFormatException subclass for bad numbers.
 */
package com.lorradex.engine;

/**
 * Parses a strategy expression into a tree: numbers, 'strings', true/false/null, dotted names
 * (params.age), parentheses, unary -, * /, + - and comparisons.
 */
public final class ExpressionParser {

    /** One node: a literal (op "lit"), a name (op "var"), or an operator over left and right. */
    public static final class Node {
        public final String op;
        public final Object value;
        public final Node left;
        public final Node right;

        Node(String op, Object value, Node left, Node right) {
            this.op = op;
            this.value = value;
            this.left = left;
            this.right = right;
        }
    }

    private final String text;
    private int pos;

    private ExpressionParser(String text) {
        this.text = text;
    }

    public static Node parse(String expression) {
        ExpressionParser parser = new ExpressionParser(expression);
        // Whatever binary(0) cannot use is left over; for example the second number in "1 2" is
        // reported as unexpected at position 2.
        Node node = parser.binary(0);
        parser.skipSpaces();
        if (parser.pos < expression.length()) {
            throw new IllegalArgumentException("unexpected '" + expression.charAt(parser.pos) + "' at " + parser.pos);
        }
        return node;
    }

    // Operators by rising precedence; two-character ones come first so ">=" is not read as ">".
    private static final String[][] LEVELS = {
            {"==", "!=", ">=", "<=", ">", "<"}, {"+", "-"}, {"*", "/"}};

    /**
     * Each level parses its operands one level up and folds repeats to the left, so "8 - 3 - 1"
     * becomes (8 - 3) - 1 and "1 + 2 * 3" becomes 1 + (2 * 3).
     */
    private Node binary(int level) {
        if (level == LEVELS.length) {
            return unary();
        }
        Node left = binary(level + 1);
        String op;
        while ((op = operator(LEVELS[level])) != null) {
            left = new Node(op, null, left, binary(level + 1));
        }
        return left;
    }

    private String operator(String[] ops) {
        skipSpaces();
        for (String op : ops) {
            // The first operator in table order that matches at pos wins and is consumed.
            if (text.startsWith(op, pos)) {
                pos += op.length();
                return op;
            }
        }
        return null;
    }

    private Node unary() {
        skipSpaces();
        // A leading minus recurses, so "--x" nests two neg nodes; a minus between operands has
        // already been consumed by the + - level.
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
            return new Node("neg", null, unary(), null);
        }
        return primary();
    }

    private Node primary() {
        skipSpaces();
        if (pos >= text.length()) {
            throw new IllegalArgumentException("unexpected end of expression");
        }
        char c = text.charAt(pos);
        if (c == '(') {
            pos++;
            Node inner = binary(0);
            skipSpaces();
            if (pos >= text.length() || text.charAt(pos) != ')') {
                throw new IllegalArgumentException("missing ')' at " + pos);
            }
            pos++;
            return inner;
        }
        if (c == '\'' || c == '"') {
            // Strings have no escapes and end at the next quote of the same kind, so a
            // single-quoted string may contain double quotes.
            int end = text.indexOf(c, pos + 1);
            if (end < 0) {
                throw new IllegalArgumentException("unclosed string at " + pos);
            }
            String value = text.substring(pos + 1, end);
            pos = end + 1;
            return new Node("lit", value, null, null);
        }
        int start = pos;
        // A run of digits and dots goes to Double.valueOf, so "3" becomes 3.0 and "1.2.3" throws.
        if (Character.isDigit(c) || c == '.') {
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            return new Node("lit", Double.valueOf(text.substring(start, pos)), null, null);
        }
        // Dots stay inside a name, so params.age is one var node whose path the evaluator splits.
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_' || text.charAt(pos) == '.')) {
            pos++;
        }
        String name = text.substring(start, pos);
        // Empty only when the character fits no case, such as '#' or a stray ')'.
        if (name.isEmpty()) {
            throw new IllegalArgumentException("unexpected '" + c + "' at " + pos);
        }
        if (name.equals("true") || name.equals("false")) {
            return new Node("lit", Boolean.valueOf(name), null, null);
        }
        return name.equals("null") ? new Node("lit", null, null, null) : new Node("var", name, null, null);
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }
}
