/*
 * Walks an ExpressionParser tree recursively against a JSON context. Literals return their value,
 * var nodes resolve a dotted path, and neg and the binary operators convert their operands with
 * number. Equality accepts any values. Every other operator needs numbers, where numeric strings
 * and Booleans (as 1 or 0) also count.
 */
package com.lorradex.eval;

import com.lorradex.engine.ExpressionParser.Node;

import org.json.JSONObject;

/**
 * Evaluates a parsed expression against a JSON context. Names are dotted paths into the context;
 * arithmetic gives a Double, comparisons give a Boolean. A missing name is null, and
 * arithmetic on something that is not a number throws.
 */
public final class ExpressionEvaluator {
    private final Node root;

    private ExpressionEvaluator(Node root) {
        this.root = root;
    }

    public static ExpressionEvaluator create(Node root) {
        return new ExpressionEvaluator(root);
    }

    public Object evaluate(JSONObject context) {
        return eval(root, context);
    }

    private static Object eval(Node node, JSONObject context) {
        switch (node.op) {
            case "lit":
                return node.value;
            case "var":
                return lookup(context, (String) node.value);
            case "neg":
                return -number(eval(node.left, context));
            default:
                return binary(node.op, eval(node.left, context), eval(node.right, context));
        }
    }

    private static Object binary(String op, Object a, Object b) {
        if (op.equals("==") || op.equals("!=")) {
            // Compared as numbers when both sides parse as numbers, so "5" == 5 is true; otherwise
            // by string form, so null == null and null == 'null' are true but true == 1 is false.
            boolean equal = isNumber(a) && isNumber(b) ? number(a) == number(b) : String.valueOf(a).equals(String.valueOf(b));
            // For != this yields the opposite of equal.
            return op.equals("==") == equal;
        }
        double x = number(a);
        double y = number(b);
        switch (op) {
            case "+":
                return x + y;
            case "-":
                return x - y;
            case "*":
                return x * y;
            case "/":
                // Division follows double rules: 1 / 0 gives Infinity and 0 / 0 gives NaN.
                return x / y;
            case ">":
                return x > y;
            case "<":
                return x < y;
            case ">=":
                return x >= y;
            default:
                // The remaining case handles <=.
                return x <= y;
        }
    }

    private static Object lookup(JSONObject context, String path) {
        Object current = context;
        // Each part steps one JSONObject deeper; a non-object on the way, such as a number or a
        // JSONArray, gives null, so a.b on {"a":5} is null.
        for (String part : path.split("\\.")) {
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).opt(part);
            } else {
                return null;
            }
        }
        // JSONObject.NULL in the context is returned as plain null.
        return current == JSONObject.NULL ? null : current;
    }

    private static boolean isNumber(Object value) {
        if (value instanceof Number) {
            return true;
        }
        if (value instanceof String) {
            try {
                Double.parseDouble(((String) value).trim());
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    private static double number(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (!isNumber(value)) {
            throw new IllegalArgumentException("not a number: " + value);
        }
        // Strings are trimmed first, so " 7 " gives 7.0.
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(((String) value).trim());
    }
}
