/*
 * Drives a two-level picker of debug settings. onShown fills the group spinner from
 * PageGroupLoader. Choosing a group fetches its details through DebugSettingApi, and the results
 * fill the detail spinner and select an item. A requestId counter ties each fetch and detail
 * listener to one group choice, so stale callbacks drop out once it moves on. selectionVersion
 * changes on every selection change, which lets isCurrent confirm that an item is still selected.
 */
package com.lorradex.egb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.debugsettings.DebugSetting;
import com.lorradex.debugsettings.DebugSettingApi;
import com.lorradex.debugsettings.DebugSettingUtils;
import com.lorradex.annotation.Metadata;
import com.lorradex.devtools.GroupLoadListener;
import com.lorradex.devtools.PageGroupLoader;
import com.lorradex.devtools.ViewStyles;

import java.util.ArrayList;
import java.util.List;

@Metadata(version = {0, 1, 661, 2609})
public abstract class BaseDebugSettingPage extends BaseToolPage {
    // The last width pushed to both drop-downs; it stays 0 until a layout gives the group spinner
    // a positive width.
    public int dropDownWidth;
    public Spinner groupSpinner;
    public Spinner detailSpinner;
    public TextView statusText;
    // True between attach and detach; loads and async results are ignored while false.
    public boolean attached;
    public int selectionVersion;
    public int selectedIndex = -1;

    public List<String> groupNames = new ArrayList<>();
    public List<DebugSetting> detailItems = new ArrayList<>();
    public String selectedGroup;
    public DebugSetting selectedItem;
    // The generation of the detail fetch; each callback carries the value captured at request time
    // and is ignored once this changes.
    public int requestId;
    // True only while onShown sets the group adapter and selection, so that programmatic change
    // does not start a second load.
    public boolean suppressSelection;
    // The detail name to reselect when the chosen group's details arrive; restoreDetailSelection
    // reads it once and clears it.
    public String pendingDetail;
    // Recorded at detach; the next onShown prefers these over the live fields and then clears
    // them.
    public String savedGroup;
    public String savedDetail;

    // 构造函数
    public BaseDebugSettingPage(Context context) {
        super(context);
        // The page's controls: the group picker, the detail picker and the status line.
        setOrientation(VERTICAL);
        groupSpinner = new Spinner(context);
        detailSpinner = new Spinner(context);
        statusText = new TextView(context);
        ViewStyles.styleDefaultText(statusText);
        addView(groupSpinner);
        addView(detailSpinner);
        addView(statusText);
        // Choosing a group opens its details; the selection onShown makes itself is suppressed.
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!suppressSelection && position < groupNames.size()) {
                    loadDetails(groupNames.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 抽象方法：是否需要严格过滤条件
     */
    public abstract boolean requiresStrictFilter();

    /**
     * 抽象方法：刷新按钮状态
     */
    public abstract void refreshButtons();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        PageGroupLoader.reload();
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        savedGroup = selectedGroup;
        // Falls back to pendingDetail when the details have not arrived yet, so a detail still
        // waiting to be restored is not lost.
        savedDetail = selectedItem != null ? selectedItem.getName() : pendingDetail;
        // Bumping both counters drops in-flight fetch results, disarms the current detail listener
        // and fails any isCurrent check started before detach.
        requestId++;
        selectionVersion++;
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (groupSpinner == null) {
            return;
        }
        int width = groupSpinner.getWidth();
        // Applies only a positive, changed width, so repeated layouts at the same size skip the
        // setters.
        if (width > 0 && width != dropDownWidth) {
            dropDownWidth = width;
            groupSpinner.setDropDownWidth(width);
            detailSpinner.setDropDownWidth(width);
        }
    }

    @Override
    public void onShown() {
        if (groupSpinner == null) {
            return;
        }
        // For example, with group "A" and detail "x" saved at detach, these win even though
        // resetDetails below clears selectedItem.
        String preferredGroup = savedGroup != null ? savedGroup : selectedGroup;
        String preferredDetail = savedDetail != null ? savedDetail :
                (selectedItem != null ? selectedItem.getName() : pendingDetail);
        savedGroup = null;
        savedDetail = null;
        groupNames = DebugSettingUtils.filterKeys(PageGroupLoader.copyGroups(),
                PageGroupLoader.copyGroupExtras(), requiresStrictFilter());
        // Cleared so loadDetails does not treat the preferred group as already loaded and return
        // early.
        selectedGroup = null;

        // This also increments requestId, so a fetch still running for the old group is dropped.
        resetDetails();

        int groupIndex = preferredGroup == null ? -1 : groupNames.indexOf(preferredGroup);
        // The detail is kept only if its group still exists. For example, with groups ["B","C"]
        // and saved "A", the index goes -1 to 0 and pendingDetail becomes null.
        pendingDetail = groupIndex >= 0 ? preferredDetail : null;
        if (groupIndex < 0 && !groupNames.isEmpty()) {
            groupIndex = 0;
        }

        suppressSelection = true;
        groupSpinner.setAdapter(createAdapter(groupNames));
        if (groupIndex >= 0) {
            // Because suppressSelection blocks the listener here, the load is started explicitly
            // below.
            groupSpinner.setSelection(groupIndex, false);
        }
        suppressSelection = false;

        groupSpinner.setEnabled(!groupNames.isEmpty());
        groupSpinner.setAlpha(groupNames.isEmpty() ? 0.5f : 1f);
        if (groupNames.isEmpty()) {
            showStatus(PageGroupLoader.getStatusText());
            return;
        }
        if (attached) {
            // Reached only with a non-empty list, so groupIndex is at least 0.
            loadDetails(groupNames.get(groupIndex));
        }
    }

    /**
     * 加载详情
     */
    private void loadDetails(final String group) {
        // Re-selecting the loaded group does nothing, so repeated spinner callbacks do not
        // refetch.
        if (!attached || group.equals(selectedGroup)) {
            return;
        }
        selectedGroup = group;
        resetDetails();
        showStatus("正在加载详情…");
        // Captured after resetDetails bumped the counter, so only this fetch's callbacks match.
        final int requestId = this.requestId;
        DebugSettingApi.fetchDetails(group, new GroupLoadListener() {
            @Override
            public void onItemList(final ArrayList<DebugSetting> data) {
                // Both outcomes are posted through BackgroundExecutor before the views are
                // touched; the requestId check then drops superseded results.
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        populateDetails(group, data, requestId);
                    }
                });
            }

            @Override
            public void onError() {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (attached && requestId == BaseDebugSettingPage.this.requestId) {
                            showStatus("详情加载失败，请返回后重试");
                        }
                    }
                });
            }
        });
    }

    /**
     * 创建适配器
     */
    private ArrayAdapter<String> createAdapter(List<String> data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, data) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The casts rely on the platform simple spinner layouts having a TextView as their
                // root.
                TextView text = (TextView) super.getDropDownView(position, convertView, parent);
                ViewStyles.styleDefaultText(text);
                return text;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                ViewStyles.styleCompactText(text);
                return text;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void populateDetails(String group, List<DebugSetting> data, int requestId) {
        if (!attached || requestId != this.requestId) {
            return;
        }
        ArrayList<DebugSetting> list = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (DebugSetting item : data) {
            // Keeps only items of the requested group with a non-empty name; under strict
            // filtering they must also have creatives.
            if (matchesItem(group, item)) {
                list.add(item);
                names.add(item.getName());
            }
        }
        detailItems = list;
        detailSpinner.setAdapter(createAdapter(names));
        detailSpinner.setEnabled(!names.isEmpty());
        detailSpinner.setAlpha(names.isEmpty() ? 0.5f : 1f);
        // Bound with this request's id, so the listener stops acting once a newer load or a detach
        // moves requestId on.
        bindDetailListener(requestId);
        restoreDetailSelection(names);
    }

    private void bindDetailListener(final int requestId) {
        detailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position must still equal the spinner's current selection, so a late
                // callback for an older position is ignored.
                if (requestId == BaseDebugSettingPage.this.requestId && attached
                        && position == detailSpinner.getSelectedItemPosition()) {
                    selectItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (requestId == BaseDebugSettingPage.this.requestId) {
                    clearSelection();
                }
            }
        });
    }

    private void restoreDetailSelection(List<String> names) {
        String preferredDetail = pendingDetail;
        pendingDetail = null;
        if (names.isEmpty()) {
            showStatus("该组没有可用详情");
            return;
        }
        // A missing name gives indexOf -1, which Math.max turns into 0. For example, with names
        // ["a","b"], a preferred "b" gives 1 and a preferred "z" gives 0.
        int index = preferredDetail == null ? 0 : Math.max(0, names.indexOf(preferredDetail));
        detailSpinner.setSelection(index, false);
        // Selects directly rather than through the listener; if the listener also fires,
        // selectItem ignores the same item.
        selectItem(index);
        showStatus("请选择详情后操作");
    }

    private boolean matchesItem(String group, DebugSetting item) {
        return group.equals(item.getGroup())
                        && item.getName() != null
                        && !item.getName().isEmpty()
                        && (!requiresStrictFilter() || DebugSettingUtils.hasCreatives(item));
    }

    public void selectItem(int index) {
        // An out-of-range index, including -1, clears the selection instead of throwing.
        if (index < 0 || index >= detailItems.size()) {
            clearSelection();
            return;
        }
        DebugSetting item = detailItems.get(index);
        // Compared by reference, so re-selecting the same object leaves the version and buttons
        // unchanged.
        if (item != selectedItem) {
            selectionVersion++;
            selectedItem = item;
            selectedIndex = index;
            refreshButtons();
        }
    }

    private void resetDetails() {
        requestId++;
        clearSelection();
        selectedIndex = -1;
        detailItems = new ArrayList<DebugSetting>();
        // The listener is removed before the empty adapter is set, so emptying the spinner cannot
        // select or clear through it.
        detailSpinner.setOnItemSelectedListener(null);
        detailSpinner.setAdapter(createAdapter(new ArrayList<String>()));
        detailSpinner.setEnabled(false);
        detailSpinner.setAlpha(0.5f);
    }

    public boolean isCurrent(int version, DebugSetting item) {
        // True only while attached, when no selection change has happened since the version was
        // read and item is the very object currently selected.
        return attached && version == selectionVersion && item != null && item == selectedItem;
    }

    public boolean isSameItem(DebugSetting first, DebugSetting second) {
        // Compares group and name by value, unlike isCurrent, which needs the same object; a null
        // first gives false.
        return first != null
                && second.getGroup().equals(first.getGroup())
                && second.getName().equals(first.getName());
    }

    public void showStatus(String message) {
        statusText.setText(message);
        statusText.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
    }

    public void clearSelection() {
        // Every clear bumps the version, even when nothing was selected.
        selectionVersion++;
        selectedItem = null;
        refreshButtons();
    }
}
