/*
 * Substitutes each ${...} placeholder in a template. The trimmed name is split on dots and
 * followed through nested JSONObjects of vars, and the String.valueOf of the found value replaces
 * the placeholder. A missing, JSON-null or unreachable value leaves the placeholder text as
 * written.
 */
package com.lorradex.template;

import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Replaces ${name} (or ${a.b} for nested objects) with values; unknown names stay as written. */
public final class TemplateFormatter {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

    private TemplateFormatter() {
    }

    public static String format(String template, JSONObject vars) {
        if (template == null) {
            return null;
        }
        Matcher m = PLACEHOLDER.matcher(template);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Object value = resolve(vars, m.group(1).trim());
            // quoteReplacement keeps any $ or backslash in the value literal; for example
            // ${user.name} with {"user":{"name":"Ann"}} becomes Ann.
            m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? m.group(0) : String.valueOf(value)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static Object resolve(JSONObject vars, String path) {
        Object current = vars;
        for (String part : path.split("\\.")) {
            if (!(current instanceof JSONObject)) {
                return null;
            }
            current = ((JSONObject) current).opt(part);
        }
        return current == JSONObject.NULL ? null : current;
    }
}
