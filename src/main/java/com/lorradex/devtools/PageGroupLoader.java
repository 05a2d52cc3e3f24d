/*
 * Loads debug-tool page groups in two steps. fetchGroups supplies group names, then
 * fetchGroupMappings supplies per-group extras. The results are written into shared static
 * collections, and every registered page is refreshed through onShown. Class initialization
 * registers three pages and starts the first load. The loaded, loading and loadFailed flags drive
 * getStatusText. Result-writing callbacks post their updates to BackgroundExecutor, except the
 * group-name step, which calls loadGroups directly.
 */
package com.lorradex.devtools;

import com.lorradex.debugsettings.DebugSettingApi;
import com.lorradex.egb.AdMockPage;
import com.lorradex.egb.BaseToolPage;
import com.lorradex.egb.MenuPage;
import com.lorradex.egb.UGenTestToolsPage;
import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.annotation.Metadata;
import com.lorradex.base.AppContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

@Metadata(data = {0, 1, 969, 36})
public class PageGroupLoader {
    /**
     * 页面实例缓存
     */
    public static final Map<String, BaseToolPage> pages = new LinkedHashMap<>();
    public static final Stack<String> pageHistory = new Stack<>();
    public static final List<String> groups = new ArrayList<>();
    public static final Map<String, String> groupExtras = new LinkedHashMap<>();
    // True once any load attempt has finished, whether it succeeded or failed.
    public static boolean loaded = false;
    public static boolean loading = false;
    // Set only when the group-name fetch fails; a failed mappings fetch still counts as success.
    public static boolean loadFailed = false;

    static {
        // 注册菜单页面
        pages.put("菜单", new MenuPage(AppContext.getContext()));
        // 注册UGen调试页面
        pages.put("UGen调试", new UGenTestToolsPage(AppContext.getContext()));
        // 注册物料Mock页面
        pages.put("物料Mock", new AdMockPage(AppContext.getContext()));
        // 自动加载页面分组
        startLoading();
    }

    // Contents are replaced in place, so holders of getGroups() or getGroupExtras() see the new
    // data. newGroups must be non-null, because addAll throws on null. A null extras map leaves
    // the extras empty.
    public static void setGroups(List<String> newGroups, Map<String, String> extras) {
        groups.clear();
        groups.addAll(newGroups);
        groupExtras.clear();
        if (extras != null) {
            groupExtras.putAll(extras);
        }
        loading = false;
        loadFailed = false;
        loaded = true;
        for (BaseToolPage page : pages.values()) {
            page.onShown();
        }
    }

    public static void loadGroups(ArrayList<String> names) {
        // Captured in a final local so the anonymous callbacks can read it.
        final List<String> groups=names;
        // 加载分组配置
        DebugSettingApi.fetchGroupMappings(new GroupLoadListener(){
            @Override
            public void onExtras(final Map<String, String> extras) {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        setGroups(groups, extras);
                    }
                });
            }

            @Override
            public void onError() {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        setGroups(groups, null);
                    }
                });
            }

        });
    }

    public static void notifyLoaded(boolean failed) {
        loading = false;
        loadFailed = failed;
        loaded = true;
        // 启动遍历所有页面并刷新
        for (BaseToolPage page : pages.values()) {
            page.onShown();
        }
    }

    public static void reload() {
        startLoading();
    }

    // Text for a page that has nothing to show: still loading, the group fetch failed (asking the
    // user to go back and retry), or no group fits the page.
    public static String getStatusText() {
        if (!loaded || loading) {
            return "正在加载分组…";
        }
        if (loadFailed) {
            return "分组加载失败，请返回后重试";
        }
        return "没有符合该页面的分组";
    }

    // The loading guard makes reload a no-op while a fetch is in flight. Flags are reset before
    // the fetch is issued.
    private static void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
        loadFailed = false;
        DebugSettingApi.fetchGroups(new GroupLoadListener() {
            @Override
            public void onGroupList(ArrayList<String> groupNames) {
                loadGroups(groupNames);
            }

            @Override
            public void onError() {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears through the getters, which return the same live objects, so the
                        // pages see empty collections.
                        getGroups().clear();
                        getGroupExtras().clear();
                        notifyLoaded(true);
                    }
                });
            }
        });
    }

    public static List getGroups() {
        return groups;
    }

    // Returns a snapshot copy, unlike getGroups, which returns the live list.
    public static List<String> copyGroups() {
        return new ArrayList<>(groups);
    }

    public static Map getGroupExtras() {
        return groupExtras;
    }

    public static Map<String, String> copyGroupExtras() {
        return new LinkedHashMap<>(groupExtras);
    }
}
