/*
 * Assembles SQLite statement text by appending double-quoted identifiers, qualified column
 * assignments and ? placeholders to a StringBuilder. Each append helper returns the builder it
 * received, so calls can be chained. The build methods combine these helpers into DELETE, UPDATE
 * and INSERT strings, and the caller binds the placeholders in column order. Identifier text is
 * placed between the quotes exactly as given.
 */
package com.lorradex.download2;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 914, 72})
public class SqlBuilder {

    /**
     *      添加引号包裹的列表, 例如 a, b, c 变成 "a","b","c"
     *      注意, 最后一个元素之后没有逗号, 其他元素之后都会添加上逗号
     * */
    public static StringBuilder appendQuotedList(StringBuilder builder, String[] values) {
        // An empty array appends nothing.
        int length = values.length;
        for (int i = 0; i < length; i++) {
            builder.append('\"');
            builder.append(values[i]).append('\"');
            // 只要不是最后一个元素, 则添加逗号
            if (i < length - 1) {
                builder.append(',');
            }
        }
        return builder;
    }



    /**
     *      添加带前缀的赋值, 例如 columnNames = a, b, c 添加结果为 qualifier."a"=?,qualifier."b"=?,qualifier."c"=?
     *      注意, 最后一个元素之后没有逗号, 其他元素之后都会添加上逗号
     * */
    public static StringBuilder appendQualifiedAssignments(StringBuilder builder, String qualifier, String[] columnNames) {
        for (int i = 0; i < columnNames.length; i++) {
            // For example, qualifier "t" in quotes and column _id produce "t"."_id"=? here.
            appendQualifiedQuoted(builder, qualifier, columnNames[i]).append("=?");
            // 只要不是最后一个元素, 则添加逗号
            if (i < columnNames.length - 1) {
                builder.append(',');
            }
        }
        return builder;
    }

    /** 添加引号和前缀的内容 */
    public static StringBuilder appendQualifiedQuoted(StringBuilder builder, String qualifier, String columnName) {
        builder.append(qualifier).append(".\"").append(columnName).append('\"');
        return builder;
    }

    /** 添加 "a"=?,"b"=? 形式的赋值内容 */
    public static StringBuilder appendAssignments(StringBuilder builder, String[] columnNames) {
        for (int i = 0; i < columnNames.length; i++) {
            // For example, {a, b} produces "a"=?,"b"=?.
            appendQuoted(builder, columnNames[i]).append("=?");
            // 只要不是最后一个元素, 则添加逗号
            if (i < columnNames.length - 1) {
                builder.append(',');
            }
        }
        return builder;
    }

    /** 添加引号内容 */
    public static StringBuilder appendQuoted(StringBuilder builder, String str) {
        builder.append('\"').append(str).append('\"');
        return builder;
    }

    /** 添加多个占位符, 例如 4 个占位符, sql 内容为 ?,?,?,? 同时注意若果传入的数量为负数, 不会添加内容 */
    public static StringBuilder appendPlaceholders(StringBuilder builder, int length) {
        // Trace for length 3: i=0 appends "?,", i=1 appends "?,", and i=2 appends "?", which gives
        // ?,?,?. A length of zero or less appends nothing.
        for (int i = 0; i < length; i++) {
            if (i < length - 1) {
                builder.append("?,");
            } else {
                builder.append('?');
            }
        }
        return builder;
    }

    /**
     *      构建以 whereColumns 为条件删除数据的 sql
     *      DELETE FROM "downloader"
     *      DELETE FROM "downloader" WHERE "downloader"."_id"=?
     * */
    public static String buildDelete(String tableName, String[] whereColumns) {
        // The table name is quoted once and reused as the qualifier, so each WHERE column comes
        // out as "table"."col"=?.
        String quoted = "\""+tableName+"\"";
        StringBuilder builder = new StringBuilder("DELETE FROM ");
        builder.append(quoted);
        // When whereColumns is null or empty, the statement has no WHERE clause and matches every
        // row.
        if (whereColumns != null && whereColumns.length > 0) {
            builder.append(" WHERE ");
            appendQualifiedAssignments(builder, quoted, whereColumns);
        }
        return builder.toString();
    }

    /**
     * 使用 sql 设置内容, 在 updateColumns 中组装设置内容, 在 filterColumns 中组装过滤内容,
     * 最后结果为 UPDATE "downloader" SET "downloadId"=?,"id"=? WHERE "downloader"."id"=?
     * */
    public static String buildUpdate(String tableName, String[] updateColumns, String[] filterColumns) {
        String qf = "\""+tableName+"\"";
        StringBuilder builder = new StringBuilder("UPDATE ");
        builder.append(qf).append(" SET ");
        // SET placeholders come before the WHERE placeholders. The bind arguments must therefore
        // list the update values first and the filter values after them.
        appendAssignments(builder, updateColumns);
        if (filterColumns != null && filterColumns.length > 0) {
            builder.append(" WHERE ");
            appendQualifiedAssignments(builder, qf, filterColumns);
        }
        return builder.toString();
    }

    // The prefix must already hold the verb and a trailing space. For example, prefix "INSERT INTO
    // ", table t and columns {a, b} give INSERT INTO "t" ("a","b") VALUES (?,?).
    public static String buildInsert(String prefix, String tableName, String[] columns) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append('\"').append(tableName).append("\" (");
        appendQuotedList(builder, columns);
        builder.append(')').append(" VALUES (");
        appendPlaceholders(builder, columns.length).append(')');
        return builder.toString();
    }

    public static String buildInsertOrReplace(String tableName, String[] columns, String[]
            joinColumns) {
        // The result has the form INSERT OR REPLACE INTO "t" (...) VALUES (...). In SQLite this
        // replaces an existing row that conflicts on a unique key.
        return buildInsert("INSERT OR REPLACE INTO ", tableName, columns);
    }
}
