/*
 * A tool page that adds only its menu title, with no views or behaviour of its own.
 */
package com.lorradex.egb;

import android.content.Context;

import com.lorradex.annotation.Metadata;

@Metadata(version = {0, 1, 661, 2184})
public class MenuPage extends BaseToolPage {

    // 构造函数
    public MenuPage(Context context) {
        super(context);
    }

    @Override
    public String getPageTitle() {
        return "菜单";
    }
}
