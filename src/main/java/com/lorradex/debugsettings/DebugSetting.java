/*
 * Holds one debug setting read from a server JSON object: its group, its name and its raw value
 * string.
 */
package com.lorradex.debugsettings;

import org.json.JSONObject;

import com.lorradex.annotation.Metadata;

/**
 * 用途：调试设置领域模型。封装"调试设置"中单条配置的核心数据：所属分组、名称、JSON 格式的值。
 */
@Metadata(data = {0, 1, 1215, 36})
public class DebugSetting {
    public String group;
    public String name;
    public String value;

    // A null object leaves all three fields null; a missing key gives an empty string through
    // optString, and value stays unparsed text.
    public DebugSetting(JSONObject data) {
        super();

        if (data != null) {
            this.group = data.optString("group");
            this.name = data.optString("name");
            this.value = data.optString("value");
        }
    }

    public String getGroup() {
        return group;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
