/*
 * Previews a debug-setting template by rendering it into two native express ad views, each in its
 * own card container, with an optional loop that steps through the spinner's items. A button click
 * or the auto-advance task calls loadSelectedTemplate, which clears the old previews and fetches
 * the selected item's detail through DebugSettingApi. In that fetch callback, createAdView builds
 * each preview from a built-in ad payload whose template data is replaced by the setting's value.
 * Each async step carries the version number taken when the request started, plus the item, and
 * drops its work when isCurrent rejects them. When looping is on and both previews were built, the
 * next item is loaded two seconds later.
 */
package com.lorradex.egb;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lorradex.devtools.GroupLoadListener;
import com.lorradex.devtools.ViewStyles;
import com.lorradex.base.AppContext;
import com.adsdk.core.AppInfoParser;
import com.lorradex.debugsettings.DebugSetting;
import com.lorradex.debugsettings.DebugSettingApi;
import com.adsdk.express.ExpressRenderListener;
import com.adsdk.express.NativeExpressView;
import com.lorradex.annotation.Metadata;
import com.lorradex.ad.AdData;
import com.adsdk.request.AdRequestInfo;
import com.lorradex.executor.BackgroundExecutor;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata(
        value = {0, 1, 661, 2386}
)
public class UGenTestToolsPage extends BaseDebugSettingPage {
    // Card layouts from ViewStyles that hold the top and bottom previews; createAdView measures
    // their width, and onRenderSuccess swaps the rendered view into them.
    public final FrameLayout topContainer;
    public final FrameLayout bottomContainer;
    // Views from the latest createAdView calls, kept so clearAds can destroy them. They are null
    // after clearAds, or when createAdView hit a parse error.
    public NativeExpressView topView;
    public NativeExpressView bottomView;
    // When true, every loadSelectedTemplate first moves the selection one step forward, and a load
    // that built both views schedules autoAdvanceTask.
    public boolean autoAdvance;
    // Checked both before autoAdvanceTask is scheduled and again when it runs.
    public boolean visible;
    public Button refreshButton;
    // Reloads the template again while looping is switched on.
    public final Runnable autoAdvanceTask = new Runnable() {
        // The state is checked again because the task runs 2000 ms after it was posted, and the
        // page may have been detached or its selection cleared in the meantime.
        public void run() {
            if (UGenTestToolsPage.this.visible) {
                if (UGenTestToolsPage.this.attached && UGenTestToolsPage.this.selectedItem != null) {
                    UGenTestToolsPage.this.loadSelectedTemplate();
                }

            }
        }
    };

    public UGenTestToolsPage(Context context) {
        // The button and both cards are added in this order. refreshButtons then empties the
        // previews and enables the button only if an item is already selected.
        super(context);
        this.topContainer = ViewStyles.createCardLayout(this.getContext());
        this.bottomContainer = ViewStyles.createCardLayout(this.getContext());
        // A click on the button renders the selected template into both previews.
        this.refreshButton = new Button(context);
        this.refreshButton.setText("\u6e32\u67d3");
        this.refreshButton.setOnClickListener(v -> loadSelectedTemplate());
        addView(this.refreshButton);
        addView(this.topContainer);
        addView(this.bottomContainer);
        refreshButtons();
    }

    @Override
    public String getPageTitle() {
        return "UGen调试";
    }

    @Override
    public boolean requiresStrictFilter() {
        return false;
    }

    private final void clearAds() {
        // The pending auto-advance is cancelled first, so it cannot start a new load over the
        // cleared state. The null checks make a second call harmless.
        this.removeCallbacks(this.autoAdvanceTask);
        NativeExpressView view = this.topView;
        if (view != null) {
            view.destroy();
        }

        this.topView = null;
        view = this.bottomView;
        if (view != null) {
            view.destroy();
        }

        this.bottomView = null;
        this.topContainer.removeAllViews();
        this.bottomContainer.removeAllViews();
    }

    // Does nothing unless the page is attached with an item selected. It also returns early when
    // the spinner is empty, which keeps the modulo below from dividing by zero.
    private final void loadSelectedTemplate() {
        if (this.attached && this.selectedItem != null) {
            int count = this.detailSpinner.getAdapter().getCount();
            if (count == 0) {
                return;
            }

            if (this.autoAdvance) {
                // Wraps to the first item after the last: with 3 items and selectedIndex 2, (2 +
                // 1) % 3 gives 0. A manual click also advances while looping is on.
                int nextIndex = (this.selectedIndex + 1) % count;
                this.selectItem(nextIndex);
                this.detailSpinner.setSelection(nextIndex);
            }

            // Old views are destroyed before the new request starts, so a render still arriving
            // from them has nothing to draw into.
            this.clearAds();
            final DebugSetting item = this.selectedItem;
            // The bumped version and the captured item are the pair that every later callback
            // hands to isCurrent.
            final int index = ++this.selectionVersion;
            this.showStatus("正在获取模板…");
            String group = item.getGroup();
            String name = item.getName();
            GroupLoadListener listener = new GroupLoadListener() {
                @Override
                public void onItem(final DebugSetting setting) {
                    BackgroundExecutor.post((new Runnable() {
                        public final void run() {
                            // A reply that arrives after a newer request has started is ignored
                            // here.
                            if (!UGenTestToolsPage.this.isCurrent(index, item)) {
                                return;
                            }

                            // Previews are built only if the fetched setting matches the requested
                            // item and has a value; otherwise the selection is cleared and an
                            // error status is shown.
                            if (UGenTestToolsPage.this.isSameItem(setting, item) && setting.getValue() != null) {
                                // The payload's tpl_info_v3 data is replaced with the setting's
                                // value inside createAdView, so only the ad fields around it come
                                // from this literal.
                                topView = UGenTestToolsPage.this.createAdView(
                                        topContainer,
                                        setting,
                                        "{\"ad_id\":\"1809696319854700\",\"ad_info\":\"40REqs3dqhhO6Je6FQHbkmzqkVeans3fAvOQxi0mI08l7hR28i2n2qrSwSbJTgQZtq5KDJBcznHU4h+KI5nL/TJx80epEk7UW5k0BuHANyBdEx30DwHvV4JawVj+pdZi8xtCB9VqiqwNsYEz9VeMsjk5JlzTzjJwUWaN5LQUftdJ9G3HaNlM8WbWv81a1BQE\",\"ad_logo\":1,\"ad_shop\":0,\"app_name\":\"测试AppName\",\"appleid\":\"0\",\"block_auto_open\":0,\"button_text\":\"查看详情\",\"cache_sort\":3,\"calculation_method\":1,\"calculation_method_twist\":0,\"classify\":1,\"click_send_type\":0,\"click_url\":[],\"close_on_dislike\":false,\"creative_type\":6,\"deep_shake_value\":0,\"description\":\"测试描述\",\"dislike_control\":1,\"endcard_skoverlay\":0,\"expiration_time\":1725961820,\"feed_reward_type\":null,\"has_pre_playable\":false,\"icon\":{\"height\":200,\"url\":\"https://cdn.example/web.business.image/b34408df947d3522e94f0edbbaa205c8~tplv-qgppglrh0x-noop.image?lk3s=93179448&x-expires=1942272000&x-signature=3Fs7W6uH%2BD9%2FEB2WOuDaRj2h1Zs%3D\",\"width\":200},\"if_block_lp\":0,\"if_both_open\":0,\"if_double_deeplink\":0,\"if_lpua_package\":1,\"if_sp_cache\":0,\"image\":[{\"height\":720,\"image_key\":\"f35770019e0347ca28e632c96dce71bc\",\"url\":\"https://cdn.example/web.business.image/20240416a7ad55255f5ec2c74976b000~tplv-qgppglrh0x-noop.jpeg?lk3s=93179448&x-expires=1942272000&x-signature=WxTbjiKjvhL9Pp%2B7b1pdCyFhieY%3D\",\"width\":1280}],\"image_mode\":3,\"interaction_type\":3,\"is_playable\":false,\"ori_rewrite_title\":\"\",\"orientation\":1,\"package_name\":\"\",\"page_render_type\":0,\"phone_num\":\"\",\"render\":{\"backup_render_control\":1,\"render_sequence\":10,\"render_thread\":0,\"reserve_time\":100},\"render_control\":2,\"reward_browse_type\":0,\"rotation_angle\":45,\"s_sig_ts\":\"1725951320_e7YJ4wdODlV9lzmUTBwSxD/TNkLPlPYZrKvK2Jey62xzA0T5reHaniZNnDLbQuy1xhd6Fr6EmXm3YE1YmGYeKQ==\",\"screenshot\":false,\"shake_value\":15,\"show_poll_time\":500,\"show_url\":[],\"source\":\"测试广告Source\",\"target_url\":\"https://landing.example\",\"temp_extra_info\":\"{\\\"img_gen_type\\\":0,\\\"img_md5\\\":\\\"\\\",\\\"template_id\\\":0}\",\"template_id\":0,\"title\":\"测试广告Title\",\"tpl_info_v3\":{\"data\":\"{\\\"meta\\\":{},\\\"body\\\":{\\\"width\\\":\\\"match_parent\\\",\\\"height\\\":\\\"match_parent\\\",\\\"id\\\":\\\"eaa2c6\\\",\\\"type\\\":\\\"View\\\",\\\"flexDirection\\\":\\\"column\\\",\\\"children\\\":[{\\\"id\\\":\\\"ed8548\\\",\\\"type\\\":\\\"Text\\\",\\\"width\\\":\\\"wrap_content\\\",\\\"height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"我是旧Bar--我是旧Bar\\\",\\\"visibility\\\":\\\"visible\\\",\\\"fontWeight\\\":400,\\\"textColor\\\":\\\"#000000\\\",\\\"textAlign\\\":\\\"left\\\",\\\"textSize\\\":16}]}}\",\"id\":\"900000092\",\"material_type\":\"2\",\"md5\":\"f0dd7d3c60d499afb58e8308ea917fa1\",\"rule_id\":\"7\",\"url\":\"\",\"version\":\"1\"},\"union_special\":2,\"use_media_video_player\":1}",
                                        index,
                                        item
                                );
                                // Checked again because createAdView calls clearSelection when the
                                // setting's value fails to parse, and the bottom preview should
                                // then be skipped.
                                if (!UGenTestToolsPage.this.isCurrent(index, item)) {
                                    return;
                                }

                                // This payload matches the top one except for render_sequence
                                // inside the render object.
                                bottomView = UGenTestToolsPage.this.createAdView(
                                        bottomContainer,
                                        setting,
                                        "{\"ad_id\":\"1809696319854700\",\"ad_info\":\"40REqs3dqhhO6Je6FQHbkmzqkVeans3fAvOQxi0mI08l7hR28i2n2qrSwSbJTgQZtq5KDJBcznHU4h+KI5nL/TJx80epEk7UW5k0BuHANyBdEx30DwHvV4JawVj+pdZi8xtCB9VqiqwNsYEz9VeMsjk5JlzTzjJwUWaN5LQUftdJ9G3HaNlM8WbWv81a1BQE\",\"ad_logo\":1,\"ad_shop\":0,\"app_name\":\"测试AppName\",\"appleid\":\"0\",\"block_auto_open\":0,\"button_text\":\"查看详情\",\"cache_sort\":3,\"calculation_method\":1,\"calculation_method_twist\":0,\"classify\":1,\"click_send_type\":0,\"click_url\":[],\"close_on_dislike\":false,\"creative_type\":6,\"deep_shake_value\":0,\"description\":\"测试描述\",\"dislike_control\":1,\"endcard_skoverlay\":0,\"expiration_time\":1725961820,\"feed_reward_type\":null,\"has_pre_playable\":false,\"icon\":{\"height\":200,\"url\":\"https://cdn.example/web.business.image/b34408df947d3522e94f0edbbaa205c8~tplv-qgppglrh0x-noop.image?lk3s=93179448&x-expires=1942272000&x-signature=3Fs7W6uH%2BD9%2FEB2WOuDaRj2h1Zs%3D\",\"width\":200},\"if_block_lp\":0,\"if_both_open\":0,\"if_double_deeplink\":0,\"if_lpua_package\":1,\"if_sp_cache\":0,\"image\":[{\"height\":720,\"image_key\":\"f35770019e0347ca28e632c96dce71bc\",\"url\":\"https://cdn.example/web.business.image/20240416a7ad55255f5ec2c74976b000~tplv-qgppglrh0x-noop.jpeg?lk3s=93179448&x-expires=1942272000&x-signature=WxTbjiKjvhL9Pp%2B7b1pdCyFhieY%3D\",\"width\":1280}],\"image_mode\":3,\"interaction_type\":3,\"is_playable\":false,\"ori_rewrite_title\":\"\",\"orientation\":1,\"package_name\":\"\",\"page_render_type\":0,\"phone_num\":\"\",\"render\":{\"backup_render_control\":1,\"render_sequence\":9,\"render_thread\":0,\"reserve_time\":100},\"render_control\":2,\"reward_browse_type\":0,\"rotation_angle\":45,\"s_sig_ts\":\"1725951320_e7YJ4wdODlV9lzmUTBwSxD/TNkLPlPYZrKvK2Jey62xzA0T5reHaniZNnDLbQuy1xhd6Fr6EmXm3YE1YmGYeKQ==\",\"screenshot\":false,\"shake_value\":15,\"show_poll_time\":500,\"show_url\":[],\"source\":\"测试广告Source\",\"target_url\":\"https://landing.example\",\"temp_extra_info\":\"{\\\"img_gen_type\\\":0,\\\"img_md5\\\":\\\"\\\",\\\"template_id\\\":0}\",\"template_id\":0,\"title\":\"测试广告Title\",\"tpl_info_v3\":{\"data\":\"{\\\"meta\\\":{},\\\"body\\\":{\\\"width\\\":\\\"match_parent\\\",\\\"height\\\":\\\"match_parent\\\",\\\"id\\\":\\\"eaa2c6\\\",\\\"type\\\":\\\"View\\\",\\\"flexDirection\\\":\\\"column\\\",\\\"children\\\":[{\\\"id\\\":\\\"ed8548\\\",\\\"type\\\":\\\"Text\\\",\\\"width\\\":\\\"wrap_content\\\",\\\"height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"我是旧Bar--我是旧Bar\\\",\\\"visibility\\\":\\\"visible\\\",\\\"fontWeight\\\":400,\\\"textColor\\\":\\\"#000000\\\",\\\"textAlign\\\":\\\"left\\\",\\\"textSize\\\":16}]}}\",\"id\":\"900000092\",\"material_type\":\"2\",\"md5\":\"f0dd7d3c60d499afb58e8308ea917fa1\",\"rule_id\":\"7\",\"url\":\"\",\"version\":\"1\"},\"union_special\":2,\"use_media_video_player\":1}",
                                        index,
                                        item
                                );
                                // With looping off or the page hidden, the load ends here and no
                                // next step is scheduled.
                                if (!UGenTestToolsPage.this.visible || !UGenTestToolsPage.this.autoAdvance) {
                                    return;
                                }

                                if (UGenTestToolsPage.this.isCurrent(index, item)) {
                                    // Both views being non-null only shows that createAdView
                                    // parsed its JSON, not that rendering finished. A later render
                                    // failure removes the task again.
                                    if (topView != null) {
                                        if (bottomView != null) {
                                            UGenTestToolsPage.this.postDelayed(autoAdvanceTask, 2000L);
                                        }
                                    }
                                }
                                return;
                            }

                            // A missing value or a different setting leaves nothing to preview.
                            UGenTestToolsPage.this.clearSelection();
                            UGenTestToolsPage.this.showStatus("模板已失效，请返回后重新选择");
                        }
                    }));
                }

                @Override
                public void onError() {
                    // Fetch failures clear the selection only while the request is still current,
                    // so an old error cannot wipe out a newer choice.
                    BackgroundExecutor.post((new Runnable() {
                        public final void run() {
                            if (UGenTestToolsPage.this.isCurrent(index, item)) {
                                UGenTestToolsPage.this.clearSelection();
                                UGenTestToolsPage.this.showStatus("模板获取失败，请返回后重试");
                            }
                        }
                    }));
                }
            };
            // Starts the fetch; the result arrives through the listener's onItem or onError.
            DebugSettingApi.fetchDetailByName(group, name, listener);
        }
    }

    @Override
    public void refreshButtons() {
        // Every button refresh also discards any shown previews and pending auto-advance.
        this.clearAds();
        Button button = this.refreshButton;
        if (button != null) {
            // Clicking with nothing selected would do nothing, so the button stays disabled until
            // an item is picked.
            button.setEnabled(this.selectedItem != null);
        }

    }

    // Builds one preview view from templateJson with its tpl_info_v3 data replaced by the
    // setting's value, and starts rendering it. Returns the view, or null after a JSONException,
    // in which case it has already cleared the selection and set an error status. The version and
    // item are passed through to the render callbacks for the same stale checks.
    private final NativeExpressView createAdView(final FrameLayout container, DebugSetting setting, String templateJson, final int index, final DebugSetting item) {
        try {
            JSONObject root = new JSONObject(templateJson);
            JSONObject tpl = root.optJSONObject("tpl_info_v3");
            // The setting's value must be JSON object text; anything else throws JSONException and
            // takes the catch branch below.
            tpl.put("data", new JSONObject(setting.getValue()));
            root.put("tpl_info_v3", tpl);
            // Example: a 900 px card with 30 px padding on each side gives 840 px. At density 3
            // that is 280 dp, which is capped to 260. A card that has not been laid out yet has
            // width 0 and falls back to 260.
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // Preview width in dp, at most 260.
            float widthDp = containerWidth <= 0 ? 260.0F : Math.min(260.0F, containerWidth / this.getResources().getDisplayMetrics().density);
            // The height is fixed at 260 dp whatever the width.
            AdRequestInfo reqInfo = (new AdRequestInfo.Builder(AppContext.get())).setWidth(widthDp).setHeight(260.0F).build();
            // The parsed ad data and the request size go into the express view; the empty string
            // is passed as given.
            AdData adData = AppInfoParser.parse(root);
            final NativeExpressView adView = new NativeExpressView(this.getContext(), adData, reqInfo, "");
            adView.setExpressInteractionListener((new ExpressRenderListener() {
                @Override
                public void onRenderSuccess(final View view, final float widthDp,
                                            final float heightDp) {
                    super.onRenderSuccess(view, widthDp, heightDp);
                    BackgroundExecutor.post(
                            (new Runnable() {
                                public final void run() {
                                    // A render that finishes after a newer request has started is
                                    // destroyed instead of shown.
                                    if (!UGenTestToolsPage.this.isCurrent(index, item)) {
                                        adView.destroy();
                                        return;
                                    }

                                    // Old children are removed first, so each card holds only the
                                    // rendered view.
                                    container.removeAllViews();
                                    container.addView(view);
                                    adView.show();
                                    UGenTestToolsPage.this.showStatus("预览已更新");
                                }
                            })
                    );
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // The views are left as they are, but the pending auto-advance is cancelled so
                    // a failed template does not cycle on.
                    super.onRenderFail(view, msg, code);
                    BackgroundExecutor.post((new Runnable() {
                        public final void run() {
                            if (UGenTestToolsPage.this.isCurrent(index, item)) {
                                UGenTestToolsPage.this.removeCallbacks(UGenTestToolsPage.this.autoAdvanceTask);
                                UGenTestToolsPage.this.showStatus("模板渲染失败，可重新选择后重试");
                            }
                        }
                    }));
                }
            }));
            // Rendering results come back through the listener set above, which then updates the
            // container.
            adView.render();
            return adView;
        } catch (JSONException e) {
            // The selection is cleared, so the user has to pick the template again.
            this.clearSelection();
            this.showStatus("模板内容无法解析，请返回后重新选择");
            return null;
        }
    }
}
