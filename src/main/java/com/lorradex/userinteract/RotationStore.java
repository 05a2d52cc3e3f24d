/*
 * Keeps rolling histories of X, Y and Z rotation values, grouped by screen slot, for each numeric
 * id. saveRotation uses computeSlot to map a rectangle's centre to one of eight screen cells. It
 * rounds each angle and appends it to a comma-separated list stored under that slot. Each axis is
 * a JSON object saved under its own key, and the three getters read one slot's list back. Every
 * read and write goes through getString2 and putString, which look up the store named by
 * getUserKey on each call.
 */
package com.lorradex.userinteract;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorradex.protocol.HttpProtocol;
import com.lorradex.screen.ScreenUtils;
import com.lorradex.store.StoreFactory;

@com.lorradex.annotation.Metadata(value = {0, 1, 790, 36})
public class RotationStore implements HttpProtocol {
    // Declaring the field volatile lets the double-checked locking in getInstance publish a fully
    // constructed instance.
    public static volatile RotationStore instance;

    private RotationStore() {
    }

    public static RotationStore getInstance() {
        if (instance == null) {
            synchronized (RotationStore.class) {
                if (instance == null) {
                    instance = new RotationStore();
                }
            }
        }
        return instance;
    }

    @Override
    public String getUserKey() {
        return UserInteractManager.getInstance().getName();
    }

    @Override
    public String getString2(String key, String defaultValue) {
        // The caller's defaultValue is not passed on: the store falls back to "", so callers test
        // results with TextUtils.isEmpty rather than against null.
        return StoreFactory.getStore(null, getUserKey()).getString(key, "");
    }

    @Override
    public void putString(String key, String value, String backupMode) {
        StoreFactory.getStore(null, getUserKey()).putString(key, value);
    }


    /**
     * 根据区域中心点计算所在的屏幕格子（4行2列，0-7）
     */
    public int computeSlot(int x, int y, int width, int height) {
        // The screen is split into four rows of two columns, and index = row * 2 + column.
        // Example: on a 1080x2400 screen, x=600, y=1300, w=200, h=100 gives a centre of (700,
        // 1350); 700 is not below 540, so the column is 1; the row is 1350 / 600 = 2; the index is
        // 5.
        int centerX = x + width / 2;
        int centerY = y + height / 2;
        int screenWidth = ScreenUtils.getScreenWidth((Context) null);
        int screenHeight = ScreenUtils.getScreenHeight((Context) null);
        boolean isLeft = centerX < screenWidth / 2;
        int row =  centerY / (screenHeight / 4) ;
        int index =( row  * 2 ) + (isLeft ? 0 : 1);
        // Only the top of the range is clamped: a centre below the screen gives row 4 and is cut
        // to 7. A centre more than a quarter height above the top gives a negative row, which is
        // left as is.
        if (index >=8){
            index =7;
        }
        return index;
    }

    /**
     * 保存 X,Y,Z 旋转角度
     */
    public void saveRotation(int x, int y, int width, int height, double xRotation, double yRotation, double zRotation, int id) {
        // Each axis is stored under its own key, such as "x_rotation_3" for id 3, so ids never
        // share a history.
        String oldX = getString2("x_rotation_"+id, null);
        String oldY = getString2("y_rotation_"+id, null);
        String oldZ = getString2("z_rotation_"+id, null);

        // Rounds to two decimals: 12.3456 becomes 1234.56, rounds to 1235, and ends as 12.35.
        double keepX = Math.round(xRotation * 100.0) / 100.0;
        double keepY = Math.round(yRotation * 100.0) / 100.0;
        double keepZ = Math.round(zRotation * 100.0) / 100.0;


        // The slot number as text, such as "5", is the key inside each axis object.
        String keepName = computeSlot(x, y, width, height) + "";

        // 使用读取的值加上新值
        JSONObject jsonX = null;
        JSONObject jsonY = null;
        JSONObject jsonZ = null;
        try {
            // An empty or missing entry starts a fresh object; a stored string that is not valid
            // JSON throws instead.
            jsonX = TextUtils.isEmpty(oldX) ? new JSONObject() : new JSONObject(oldX);
            jsonY = TextUtils.isEmpty(oldY) ? new JSONObject() : new JSONObject(oldY);
            jsonZ = TextUtils.isEmpty(oldZ) ? new JSONObject() : new JSONObject(oldZ);

            String perX = jsonX.optString(keepName);
            String perY = jsonY.optString(keepName);
            String perZ = jsonZ.optString(keepName);
            // The first value for a slot is stored on its own; later values go through
            // appendRotation, which caps the list length.
            perX = TextUtils.isEmpty(perX) ? keepX + "" : appendRotation(perX, keepX);
            perY = TextUtils.isEmpty(perY) ? keepY + "" : appendRotation(perY, keepY);
            perZ = TextUtils.isEmpty(perZ) ? keepZ + "" : appendRotation(perZ, keepZ);

            jsonX.put(keepName, perX);
            jsonY.put(keepName, perY);
            jsonZ.put(keepName, perZ);
        } catch (JSONException e) {

        }
        // 保存更新后的值
        if (!(jsonX == null || jsonY == null || jsonZ == null)) {
            putString("x_rotation_"+id, jsonX.toString(), null);
            putString("y_rotation_"+id, jsonY.toString(), null);
            putString("z_rotation_"+id, jsonZ.toString(), null);
        }
    }

    public String getYRotation(String date, int id) {
        String oldY = getString2("y_rotation_"+id, null);
        try {
            // Returns null when nothing is stored or the entry can't be parsed, and "" when the
            // key is absent. The key must match a slot string such as "5" written by saveRotation.
            return TextUtils.isEmpty(oldY) ? null : new JSONObject(oldY).optString(date);
        } catch (JSONException ignored) {
        }
        return null;
    }

    public String getZRotation(String date, int id) {
        String oldY = getString2("z_rotation_"+id, null);
        try {
            return TextUtils.isEmpty(oldY) ? null : new JSONObject(oldY).optString(date);
        } catch (JSONException ignored) {
        }
        return null;
    }

    public String getXRotation(String date, int id) {
        String oldY = getString2("x_rotation_"+id, null);
        try {
            return TextUtils.isEmpty(oldY) ? null : new JSONObject(oldY).optString(date);
        } catch (JSONException ignored) {
        }
        return null;
    }

    // 辅助方法：拼接数据
    private String appendRotation(String oldValue, double newValue) {
        // Keeps only the newest 18 old entries before the new value is added, so a list holds at
        // most 19. Example: with 20 old parts, indices 2 to 19 are kept.
        String[] parts = oldValue.split(",");

        if (parts.length > 18) {
            parts = Arrays.copyOfRange(parts, parts.length - 18, parts.length);
        }
        oldValue = TextUtils.join(",", parts);

        // An input of "," splits into no parts and joins to "", so only the new value is returned.
        return TextUtils.isEmpty(oldValue) ? String.valueOf(newValue) : oldValue + "," + newValue;
    }
}
