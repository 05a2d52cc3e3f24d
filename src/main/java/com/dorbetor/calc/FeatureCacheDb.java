/*
 * Stores feature buckets as rows of the "tt_feature_bucket" table through DatabaseHelper, keyed by
 * a string id. saveBucket upserts by trying an update by id and inserting when no row changed.
 * deleteBucketsBefore prunes a rule's older buckets, and query reads buckets back in ascending
 * bucket key order. toContentValues and cursorToBucket map the same twelve columns in both
 * directions, so a new field must be added to both.
 */
package com.dorbetor.calc;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorradex.base.AppContext;
import com.lorradex.db.DatabaseHelper;
import com.lorradex.log.AdLogger;

import java.util.ArrayList;
import java.util.List;

@com.lorradex.annotation.Metadata(data = {0, 1, 260, 58})
public class FeatureCacheDb {

    // One table row; each field maps to the column of the matching snake_case name.
    @com.lorradex.annotation.Metadata(data = {0, 1, 260, 120})
    public static class FeatureBucket {
        public String asName;
        public long bucketKey;
        public long bucketSize;
        public long cnt;
        public String function;
        public String groupKey;
        public String id;
        public String resultValue;
        public long timestamp;
        public int ruleVersion;
        public String ruleId;
        public double value;

        public static String buildId(String ruleId, String groupKey, long bucketKey, String asName) {
            // Example: ruleId "r1", groupKey "g", bucketKey 42 and asName "sum" give
            // "r1_g_42_sum". A null groupKey appears as the text "null".
            return ruleId + "_" + groupKey + "_" + bucketKey + "_" + asName;
        }

        @Override
        @NonNull
        public String toString() {
            return "id :" + this.id + " ruleId :" + this.ruleId + " ruleVersion :" + this.ruleVersion + " groupKey :" + this.groupKey + " bucketKey :" + this.bucketKey + " bucketSize :" + this.bucketSize + " asName :" + this.asName + " value :" + this.value + " function :" + this.function + " cnt :" + this.cnt + " resultValue :" + this.resultValue + " timestamp :" + this.timestamp;
        }
    }

    // Every entry point first makes sure the table exists in the SDK's database.
    private static void createTable() {
        DatabaseHelper.createTable(AppContext.getContext(), "CREATE TABLE IF NOT EXISTS tt_feature_bucket (id TEXT PRIMARY KEY,"
                + " rule_id TEXT, rule_version INTEGER, group_key TEXT, bucket_key INTEGER, bucket_size INTEGER, as_name TEXT,"
                + " value REAL, function TEXT, cnt INTEGER, result_value TEXT, timestamp INTEGER)", "tt_feature_bucket");
    }

    public static void saveBucket(FeatureBucket featureBucket) {
        createTable();
        // A bucket without ruleId or asName is silently ignored; groupKey may be null.
        if (featureBucket != null && !TextUtils.isEmpty(featureBucket.ruleId) && !TextUtils.isEmpty(featureBucket.asName)) {
            if (TextUtils.isEmpty(featureBucket.id)) {
                // The generated id is written back to the caller's object, so a later save of the
                // same object reuses it.
                featureBucket.id = FeatureBucket.buildId(featureBucket.ruleId, featureBucket.groupKey, featureBucket.bucketKey, featureBucket.asName);
            }
            ContentValues contentValues = toContentValues(featureBucket);
            // An update count of zero or less means no row has this id yet, so the row is
            // inserted.
            if (DatabaseHelper.update(AppContext.getContext(), "tt_feature_bucket", contentValues, "id=?", new String[]{featureBucket.id}) <= 0) {
                DatabaseHelper.insert(AppContext.getContext(), "tt_feature_bucket", contentValues);
            }
        }
    }

    public static int deleteBucketsBefore(String ruleId, long bucketKey) {
        createTable();
        if (TextUtils.isEmpty(ruleId)) {
            return 0;
        }
        // The comparison is strict: with bucketKey 100, bucket 99 is removed and bucket 100 is
        // kept. An empty ruleId deletes nothing and returns 0.
        return DatabaseHelper.delete(AppContext.getContext(), "tt_feature_bucket", "rule_id=? AND bucket_key<?", new String[]{ruleId, String.valueOf(bucketKey)});
    }

    // Negative bucket bounds and a null group key leave that condition out.
    public static List<FeatureBucket> query(String ruleId, String groupKey, long minBucketKey, long maxBucketKey) {
        createTable();
        // The result is never null; an empty ruleId gives an empty list.
        ArrayList result = new ArrayList();
        if (TextUtils.isEmpty(ruleId)) {
            return result;
        }
        StringBuilder selection = new StringBuilder("rule_id=?");
        ArrayList args = new ArrayList();
        args.add(ruleId);
        // An empty, non-null group key still filters, matching only rows whose group_key equals
        // it.
        if (groupKey != null) {
            selection.append(" AND group_key=?");
            args.add(groupKey);
        }
        if (minBucketKey >= 0) {
            selection.append(" AND bucket_key>=?");
            args.add(String.valueOf(minBucketKey));
        }
        if (maxBucketKey >= 0) {
            selection.append(" AND bucket_key<=?");
            args.add(String.valueOf(maxBucketKey));
        }
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.query(AppContext.getContext(), "tt_feature_bucket", null, selection.toString(), (String[]) args.toArray(new String[0]), null, null, "bucket_key ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.add(cursorToBucket(cursor));
                }
            }
        } catch (Throwable e) {
            try {
                AdLogger.error("Tme_feature_center" + "-" + "FeaCacheDb", "query error", e);
            } catch (Throwable logFailure) {
                if (cursor != null) {
                    cursor.close();
                }
                throw logFailure;
            }
        }
        // On the normal and logged-error paths the cursor is closed here, after all rows have been
        // copied out.
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    private static ContentValues toContentValues(FeatureBucket featureBucket) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", featureBucket.id);
        contentValues.put("rule_id", featureBucket.ruleId);
        contentValues.put("rule_version", Integer.valueOf(featureBucket.ruleVersion));
        contentValues.put("group_key", featureBucket.groupKey);
        contentValues.put("bucket_key", Long.valueOf(featureBucket.bucketKey));
        contentValues.put("bucket_size", Long.valueOf(featureBucket.bucketSize));
        contentValues.put("as_name", featureBucket.asName);
        contentValues.put("value", Double.valueOf(featureBucket.value));
        contentValues.put("function", featureBucket.function);
        contentValues.put("cnt", Long.valueOf(featureBucket.cnt));
        contentValues.put("result_value", featureBucket.resultValue);
        contentValues.put("timestamp", Long.valueOf(featureBucket.timestamp));
        return contentValues;
    }

    private static FeatureBucket cursorToBucket(Cursor cursor) {
        FeatureBucket featureBucket = new FeatureBucket();
        // getColumnIndex returns -1 for a missing column, which makes the getter throw; inside
        // query that throw is logged.
        featureBucket.id = cursor.getString(cursor.getColumnIndex("id"));
        featureBucket.ruleId = cursor.getString(cursor.getColumnIndex("rule_id"));
        featureBucket.ruleVersion = cursor.getInt(cursor.getColumnIndex("rule_version"));
        featureBucket.groupKey = cursor.getString(cursor.getColumnIndex("group_key"));
        featureBucket.bucketKey = cursor.getLong(cursor.getColumnIndex("bucket_key"));
        featureBucket.bucketSize = cursor.getLong(cursor.getColumnIndex("bucket_size"));
        featureBucket.asName = cursor.getString(cursor.getColumnIndex("as_name"));
        featureBucket.value = cursor.getDouble(cursor.getColumnIndex("value"));
        featureBucket.function = cursor.getString(cursor.getColumnIndex("function"));
        featureBucket.cnt = cursor.getLong(cursor.getColumnIndex("cnt"));
        featureBucket.resultValue = cursor.getString(cursor.getColumnIndex("result_value"));
        featureBucket.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        return featureBucket;
    }
}
