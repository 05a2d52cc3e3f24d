/*
 * Fetches debug settings from a configurable server through four endpoints and reports results to
 * a GroupLoadListener. Each fetch builds a request from server plus a fixed path, adds any query
 * parameters, and enqueues a local callback that parses the response. That callback calls at most
 * one listener method: onGroupList, onItemList, onItem or onExtras on success, onError otherwise.
 * Every failure path funnels into fail, which tolerates a null listener: no request could be
 * created, a transport error, an unsuccessful response, or JSON that will not parse.
 */
package com.lorradex.debugsettings;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lorradex.bridge2.HttpRequest;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.bridge2.ResultListener;
import com.lorradex.devtools.GroupLoadListener;
import com.lorradex.annotation.Metadata;
import com.lorradex.adrequest.DownloadFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata(data = {0, 1, 1215, 58})
public class DebugSettingApi {
    // The settings server comes from the host, before the first fetch.
    public static String server = "http://config-server.example";
    private static final String GROUPS_URL = "/api/queryDebugSettingGroups";
    private static final String DETAIL_BY_ALL_URL = "/api/queryDebugSettingDetails";
    private static final String DETAIL_BY_NAME_URL = "/api/queryDebugSettingDetailByName";
    private static final String GROUP_MAPPINGS_URL = "/api/queryDebugSettingGroupMappings";

    public static void fetchGroups(GroupLoadListener listener) {
        // A null request means no HTTP call is made, and the listener gets onError synchronously,
        // before this method returns.
        HttpRequest request = DownloadFactory.createRequest(server + GROUPS_URL);
        if (request == null) {
            DebugSettingApi.fail(listener);
            return;
        }

        @Metadata(data = {0, 1, 1215, 42})
        final class GroupsCallback implements ResultListener, Function {
            public Object ats_proxy_ref;

            @Override
            public void onSuccess(HttpResponse res) {
                ArrayList<String> groups = new ArrayList<>();

                if ((res != null) && res.isSuccessful()) {
                    try {
                        JSONArray array = new JSONArray(res.getMessage());

                        // The body must be a JSON array of objects; a non-object element makes
                        // getJSONObject throw, and the whole fetch fails with no partial list.
                        // Entries with a missing or empty group are skipped and duplicates are
                        // kept, so [{"group":"a"},{},{"group":"a"}] delivers [a, a].
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            String group = item.optString("group");
                            if (!TextUtils.isEmpty(group)) {
                                groups.add(group);
                            }

                        }

                    } catch (JSONException e) {
                        DebugSettingApi.notifyFailure(listener);
                        return;
                    }

                    // An empty array still counts as success and delivers an empty list rather
                    // than onError.
                    if (listener != null) {
                        listener.onGroupList(groups);
                    }

                } else {
                    DebugSettingApi.notifyFailure(listener);
                }

            }

            @Override
            public void onError(int code, String msg, Throwable exception) {
                DebugSettingApi.notifyFailure(listener);
            }

            // 键 0 为 -6 时，保存键 1 传入的代理引用
            @Override
            public Object apply(Object o) {
                if (o instanceof SparseArray) {
                    SparseArray array = (SparseArray) o;
                    if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                        ats_proxy_ref = array.get(1);
                    }
                }
                return null;
            }
        }
        request.enqueue(new GroupsCallback());
    }

    public static void fetchDetails(String group, GroupLoadListener listener) {
        HttpRequest request = DownloadFactory.createRequest(server + DETAIL_BY_ALL_URL);
        if (request == null) {
            DebugSettingApi.fail(listener);
            return;
        }

        request.setQuery("group", group);

        @Metadata(data = {0, 1, 1215, 31})
        final class DetailsCallback implements ResultListener, Function {
            public Object ats_proxy_ref;

            @Override
            public void onSuccess(HttpResponse res) {
                ArrayList<DebugSetting> details = new ArrayList<>();

                if ((res != null) && res.isSuccessful()) {
                    try {
                        JSONArray array = new JSONArray(res.getMessage());

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);

                            // Every element becomes a setting, even one lacking group, name or
                            // value; those fields then hold empty strings.
                            DebugSetting setting = new DebugSetting(item);
                            details.add(setting);
                        }

                    } catch (JSONException e) {
                        DebugSettingApi.notifyFailure(listener);
                        return;
                    }

                    // Names are compared as integers, so "2" sorts before "10", unlike string
                    // order. Names that are not integers sort after all integer names and compare
                    // as equal among themselves.
                    // Collections.sort is stable, so such items keep their server order.
                    Collections.sort(details, new Comparator<DebugSetting>() {
                        // Worked example: names "10", "x", "2" sort to "2", "10", "x"; comparing
                        // "x" with "2" gives id1 null and id2 2, so 1 - 0 = 1 places "x" after.
                        public int compareByNumericName(DebugSetting o1, DebugSetting o2) {
                            Integer id1 = parseName(o1);
                            Integer id2 = parseName(o2);
                            if (id1 == null || id2 == null) {
                                return (id1 == null ? 1 : 0) - (id2 == null ? 1 : 0);
                            }
                            return Integer.compare(id1, id2);
                        }

                        private Integer parseName(DebugSetting setting) {
                            try {
                                // A null name also makes parseInt throw. Null, empty, decimal and
                                // out-of-int-range names such as "12345678901" therefore all land
                                // in the non-numeric tail.
                                return Integer.parseInt(setting.getName());
                            } catch (Exception e) {
                                return null;
                            }
                        }

                        @Override
                        public int compare(DebugSetting o1, DebugSetting o2) {
                            return compareByNumericName(o1, o2);
                        }
                    });

                    // The list is sorted in place before delivery; an empty array yields an empty
                    // list, not onError.
                    if (listener != null) {
                        listener.onItemList(details);
                    }

                } else {
                    DebugSettingApi.notifyFailure(listener);
                }

            }

            @Override
            public void onError(int code, String msg, Throwable exception) {
                DebugSettingApi.notifyFailure(listener);
            }

            // 键 0 为 -6 时，保存键 1 传入的代理引用
            @Override
            public Object apply(Object o) {
                if (o instanceof SparseArray) {
                    SparseArray array = (SparseArray) o;
                    if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                        ats_proxy_ref = array.get(1);
                    }
                }
                return null;
            }
        }
        request.enqueue(new DetailsCallback());
    }

    public static void fetchDetailByName(String group, String name, GroupLoadListener listener) {
        HttpRequest request = DownloadFactory.createRequest(server + DETAIL_BY_NAME_URL);
        if (request == null) {
            DebugSettingApi.fail(listener);
            return;
        }

        // With both group and name sent, the response is read as one JSON object rather than as an
        // array.
        request.setQuery("group", group);
        request.setQuery("name", name);

        @Metadata(data = {0, 1, 1215, 37})
        final class DetailByNameCallback implements ResultListener, Function {
            public Object ats_proxy_ref;

            @Override
            public void onSuccess(HttpResponse res) {
                if ((res != null) && res.isSuccessful()) {
                    // Unlike the other fetches, this reads the body through getJson instead of
                    // parsing getMessage, and a null result is reported as failure.
                    JSONObject json = res.getJson();

                    if (json == null) {
                        DebugSettingApi.notifyFailure(listener);
                        return;
                    }

                    // Missing fields in the object become empty strings in the setting, which is
                    // still delivered.
                    DebugSetting setting = new DebugSetting(json);
                    if (listener != null) {
                        listener.onItem(setting);
                    }

                } else {
                    DebugSettingApi.notifyFailure(listener);
                }

            }

            @Override
            public void onError(int code, String msg, Throwable exception) {
                DebugSettingApi.notifyFailure(listener);
            }

            // 键 0 为 -6 时，保存键 1 传入的代理引用
            @Override
            public Object apply(Object o) {
                if (o instanceof SparseArray) {
                    SparseArray array = (SparseArray) o;
                    if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                        ats_proxy_ref = array.get(1);
                    }
                }
                return null;
            }
        }
        request.enqueue(new DetailByNameCallback());
    }

    public static void fetchGroupMappings(GroupLoadListener listener) {
        HttpRequest request = DownloadFactory.createRequest(server + GROUP_MAPPINGS_URL);
        if (request == null) {
            DebugSettingApi.fail(listener);
            return;
        }

        @Metadata(data = {0, 1, 1215, 43})
        final class MappingsCallback implements ResultListener, Function {
            public Object ats_proxy_ref;

            @Override
            public void onSuccess(HttpResponse res) {
                HashMap<String, String> map = new HashMap<>();

                if ((res != null) && res.isSuccessful()) {
                    try {
                        JSONArray array = new JSONArray(res.getMessage());

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);

                            // Both fields must be non-empty for an entry to count. When the same
                            // group appears twice, HashMap.put keeps the later categoryKey:
                            // [{group:a,categoryKey:m},{group:a,categoryKey:n}] yields {a=n}.
                            String group = item.optString("group");
                            String category = item.optString("categoryKey");

                            if (TextUtils.isEmpty(group) || TextUtils.isEmpty(category)) {
                            } else {
                                map.put(group, category);
                            }
                        }

                    } catch (JSONException e) {
                        DebugSettingApi.notifyFailure(listener);
                        return;
                    }

                    if (listener != null) {
                        // An empty map is still delivered when no entry qualifies.
                        listener.onExtras(map);
                    }

                } else {
                    DebugSettingApi.notifyFailure(listener);
                }

            }

            @Override
            public void onError(int code, String msg, Throwable exception) {
                DebugSettingApi.notifyFailure(listener);
            }

            // 键 0 为 -6 时，保存键 1 传入的代理引用
            @Override
            public Object apply(Object o) {
                if (o instanceof SparseArray) {
                    SparseArray array = (SparseArray) o;
                    if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                        ats_proxy_ref = array.get(1);
                    }
                }
                return null;
            }
        }
        request.enqueue(new MappingsCallback());
    }

    // Every failure path ends here; with a null listener, failures become silent no-ops.
    private static void fail(GroupLoadListener listener) {
        if (listener != null) {
            listener.onError();
        }

    }

    // Public route to fail, called from the local callback classes.
    public static void notifyFailure(GroupLoadListener listener) {
        fail(listener);
    }

}
