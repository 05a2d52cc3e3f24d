/*
 * Module that tracks an integer interaction state and defines the config and report types for ad
 * user interaction. getPlatformState derives 1 or 2 from plugin checks while the state is below 3.
 * The synchronized setReady, markBlocked, setForeground, markResult, markClosed and markError
 * calls then move it among 3 to 11. buildBusiness turns incoming JSON into a CloseConfig.
 * ScreenStatusBuilder yields a ScreenStatusBusiness that serialises screen, rotation and battery
 * fields on demand. The gyroscope, Euler angle and linear acceleration builders each snapshot
 * their values into an event and pass it to ReportEvent.report. The module name also serves as
 * RotationStore's store key.
 */
package com.lorradex.userinteract;

import com.lorradex.api.MainBizApi;
import com.lorradex.base.AppContext;
import com.lorradex.business.BusinessModule;
import com.lorradex.log.AdLogger;
import com.lorradex.plugin.PluginChecker;
import com.lorradex.device.DeviceUtils;

import org.json.JSONObject;

@com.lorradex.annotation.Metadata(value = {0, 1, 790, 47})
public class UserInteractManager extends BusinessModule {
    // Values 0 to 2 come from getPlatformState, and 3 to 11 from the transition methods below.
    // Every write shown here is inside a synchronized method, and volatile lets unsynchronized
    // readers of this public field see the latest value.
    public volatile int state = 0;



    public static UserInteractManager getInstance() {
        // Fetches the instance registered with BusinessModule for this class rather than keeping a
        // field of its own.
        return BusinessModule.getModule(UserInteractManager.class);
    }


    private boolean canUpdate() {
        // States 7 and 4 are protected: in them, markResult and markClosed leave the state
        // unchanged.
        return state != 7 && state != 4;
    }

    @Override
    public String getName() {
        // RotationStore uses this name as its store key, so changing it moves all saved rotation
        // histories to a different store.
        return "ad_user_interact";
    }

    @Override
    public String getPackName() {
        return "ad_user_interact_pack";
    }

    public CloseConfig parseConfig(JSONObject config, MainBizApi mainBizApi) {
        // A null config gives a CloseConfig with default fields, whose isClosed returns false.
        return new CloseConfig(config);
    }


    /**
     * 获取平台集成状态
     *
     * @return 平台集成状态  0-初始状态 1-已集成未初始化 2-已集成已初始化
     */
    public synchronized int getPlatformState() {
        // Once the state reaches 3 or more, the plugin is no longer checked and the state is
        // returned as it is.
        if (state >= 3) {
            return state;
        }
        // Below 3, each call checks again: integrated gives 1, and integrated and initialised
        // gives 2. If the check reports not integrated, the earlier value (0, 1 or 2) is kept.
        if (PluginChecker.isIntegrated("com.byted.csj.ext")) {
            state = 1;
            if (PluginChecker.isInitialized("com.byted.csj.ext")) {
                state = 2;
            }
        }
        return state;
    }

    @Override
    public synchronized void setReady(boolean isLoaded) {
        if (isLoaded) {
            // A loaded result moves any state below 4, or state 6, to 4. For example, 6 becomes 4,
            // while 5, 7 and above stay unchanged.
            if (state < 4 || state == 6) {
                state = 4;
            }
        } else {
            // A failed load marks 3 only before readiness; states 4 and above are untouched.
            if (state < 4) {
                state = 3;
            }
        }
    }

    @Override
    public synchronized void markBlocked() {
        // Only state 4 is kept; every other state, including 7 through 11, becomes 5.
        if (state == 4) {
            return;
        }

        state = 5;
    }

    @Override
    public synchronized void setForeground(boolean isForeground) {
        // The superclass is updated first. Going to the foreground always gives 7, whatever the
        // previous state.
        super.setForeground(isForeground);
        if (isForeground) {
            state = 7;
        } else {
            // Going to the background gives 6 only from states below 4 or from 5. State 4 and
            // states 6 to 11 stay as they are.
            if (state < 4 || state == 5) {
                state = 6;
            }
        }
    }


    public synchronized void markResult(boolean closed) {
        if (canUpdate()) {
            // Closed gives 9 and not closed gives 10, unless canUpdate blocks the change in state
            // 4 or 7.
            if (closed) {
                state = 9;
            } else {
                state = 10;
            }
        }
    }

    public synchronized void markClosed() {
        if (canUpdate()) {
            state = 8;
        }
    }

    public synchronized void markError() {
        // Applies unconditionally, replacing any state, including 4 and 7.
        state = 11;
    }

    @com.lorradex.annotation.Metadata(value = {0, 1, 790, 991})
    public static class CloseConfig {
        public String noiseModule;
        public int isClose;
        public double closeDesire;
        public JSONObject source;

        public CloseConfig(JSONObject object) {
            // With null input, every field keeps its Java default: noiseModule and source are
            // null, and isClose and closeDesire are 0.
            if (object == null) {
                return;
            }
            try {
                noiseModule = object.optString("noise_module", "");
                isClose = object.optInt("is_close", 0);
                closeDesire = object.optDouble("close_desire", 0);
                // Keeps a reference to the object passed in, so later changes to that object show
                // through getSource.
                source = object;
            } catch (Exception e) {

            }
        }

        public int getIsClose() {
            return isClose;
        }

        public JSONObject getSource() {
            return source;
        }

        public boolean isClosed() {
            // Only exactly 1 counts as closed; 0, 2 or a missing key give false.
            return isClose == 1;
        }

        public double getCloseDesire() {
            return closeDesire;
        }
    }

    @Override
    public Object buildBusiness(JSONObject object, MainBizApi config) {
        return parseConfig(object, config);
    }


    /**
     * 屏幕状态业务实现，用于构建JSON数据
     */
    @com.lorradex.annotation.Metadata(value = {0, 1, 790, 108})
    public static class ScreenStatusBusiness implements com.lorradex.business.BusinessData {
        // The builder is held by reference and read only inside toJson, so builder changes made
        // after build() appear in later serialisations.
        public final ScreenStatusBuilder builder;

        private ScreenStatusBusiness(ScreenStatusBuilder builder) {
            this.builder = builder;
        }

        @Override
        public JSONObject toJson() {
            // If a put throws, the exception is logged and the partly filled object is returned.
            // For example, a NaN screenLight fails on the first put and yields an empty object.
            JSONObject json = new JSONObject();
            try {
                json.put("screen_light", ScreenStatusBuilder.getScreenLight(builder));
                json.put("close_pos", ScreenStatusBuilder.getClosePos(builder));
                // Putting a null string removes the key in org.json, so rotations, close_pos or
                // union_key that were never set are left out.
                json.put("x_rotation", ScreenStatusBuilder.getXRotation(builder));
                json.put("y_rotation", ScreenStatusBuilder.getYRotation(builder));
                json.put("z_rotation", ScreenStatusBuilder.getZRotation(builder));
                json.put("slot_type", ScreenStatusBuilder.getSlotType(builder));
                json.put("union_key", ScreenStatusBuilder.getUnionKey(builder));
                // The timestamp and battery ratio are taken at serialisation time, not when
                // build() ran.
                json.put("ts", System.currentTimeMillis());
                json.put("battery_ratio", DeviceUtils.Battery.getBatteryRatio(AppContext.getContext()));

            } catch (Exception e) {
                AdLogger.log("PitayaAdUserInteractBusiness", e.getMessage());
            }
            return json;

        }

        /**
         * 屏幕状态业务构造器，用于构建屏幕状态信息
         */
        @com.lorradex.annotation.Metadata(value = {0, 1, 790, 283})
        public static class ScreenStatusBuilder {
            // Unset fields stay at their Java defaults: 0 for the number fields and null for the
            // strings.
            public double screenLight; // 屏幕亮度
            public String xRotation;
            public String yRotation;
            public String zRotation;
            public String unionKey;

            public String closePos; // 关闭按钮位置
            public int slotType;

            public ScreenStatusBuilder() {
            }

            /**
             * 设置屏幕亮度
             *
             * @param screenLight 屏幕亮度
             */
            public ScreenStatusBuilder setScreenLight(double screenLight) {
                this.screenLight = screenLight;
                return this;
            }

            /**
             * 设置X旋转角度
             *
             * @param xRotation X旋转角度
             */
            public ScreenStatusBuilder setXRotation(String xRotation) {
                this.xRotation = xRotation;
                return this;
            }

            /**
             * 设置Y旋转
             */
            public ScreenStatusBuilder setYRotation(String yRotation) {
                this.yRotation = yRotation;
                return this;
            }

            /**
             * 设置Z旋转
             */
            public ScreenStatusBuilder setZRotation(String zRotation) {
                this.zRotation = zRotation;
                return this;
            }

            /**
             * 设置关闭按钮位置
             *
             * @param closePos 关闭按钮位置
             */
            public ScreenStatusBuilder setClosePos(String closePos) {
                this.closePos = closePos;
                return this;
            }


            /**
             * 设置union_key
             *
             * @param unionKey union_key
             */
            public ScreenStatusBuilder setUnionKey(String unionKey) {
                this.unionKey = unionKey;
                return this;
            }


            /**
             * 设置slot_type
             *
             */
            public ScreenStatusBuilder setSlotType(int slotType) {
                this.slotType = slotType;
                return this;
            }
            /**
             * 构建屏幕状态业务
             *
             * @return ScreenStatusBusiness 构建完成的屏幕状态业务
             */
            public ScreenStatusBusiness build() {
                // Each call wraps this same builder, so several results built from one builder all
                // see its current values.
                return new ScreenStatusBusiness(this);
            }

            // Accessors for ScreenStatusBusiness
            public static double getScreenLight(ScreenStatusBuilder builder) {
                return builder.screenLight;
            }

            public static String getXRotation(ScreenStatusBuilder builder) {
                return builder.xRotation;
            }

            public static String getYRotation(ScreenStatusBuilder builder) {
                return builder.yRotation;
            }

            public static String getZRotation(ScreenStatusBuilder builder) {
                return builder.zRotation;
            }

            public static String getClosePos(ScreenStatusBuilder builder) {
                return builder.closePos;
            }

            public static String getUnionKey(ScreenStatusBuilder builder) {
                return builder.unionKey;
            }

            public static int getSlotType(ScreenStatusBuilder builder) {
                return builder.slotType;
            }
        }
    }

    /**
     * 陀螺仪业务实现
     */
    @com.lorradex.annotation.Metadata(value = {0, 1, 790, 861})
    public static class GyroscopeBusiness extends com.lorradex.business.ReportEvent {
        // These values are copied from the builder in the constructor, so later builder changes do
        // not affect an event already built.
        public final double gyroX;
        public final double gyroY;
        public final double gyroZ;
        public final String unionKey;
        public final long timestamp;

        private GyroscopeBusiness(GyroscopeBuilder builder) {
            this.gyroX = GyroscopeBuilder.getGyroX(builder);
            this.gyroY = GyroscopeBuilder.getGyroY(builder);
            this.gyroZ = GyroscopeBuilder.getGyroZ(builder);
            this.unionKey = GyroscopeBuilder.getUnionKey(builder);

            this.timestamp = GyroscopeBuilder.getTimestamp(builder);
        }

        @Override
        public String getType() {
            return "sensor_gyroscope";
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            // A NaN or infinite axis value makes its put throw. The exception is logged and the
            // JSON built so far, without the later keys, is returned.
            try {
                json.put("x", gyroX);
                json.put("y", gyroY);
                json.put("z", gyroZ);
                json.put("union_key", unionKey);
                // The timestamp is whatever setTimestamp gave, or 0 if it was never called, unlike
                // ScreenStatusBusiness, which stamps the current time.
                json.put("ts", timestamp);
            } catch (Exception e) {
                AdLogger.log("PitayaAdUserInteractBusiness", e.getMessage());
            }
            return json;
        }

        /**
         * 陀螺仪构建器，用于构建陀螺仪信息
         */
        @com.lorradex.annotation.Metadata(value = {0, 1, 790, 1312})
        public static class GyroscopeBuilder {
            public double gyroX; // 陀螺仪X轴
            public double gyroY; // 陀螺仪Y轴
            public double gyroZ; // 陀螺仪Z轴
            public String unionKey;
            public long timestamp;

            public GyroscopeBuilder() {
            }

            /**
             * 设置陀螺仪x轴
             *
             * @param gyroX 陀螺仪X轴
             */
            public GyroscopeBuilder setGyroX(double gyroX) {
                this.gyroX = gyroX;
                return this;
            }

            /**
             * 设置陀螺仪y轴
             *
             * @param gyroY 陀螺仪Y轴
             */
            public GyroscopeBuilder setGyroY(double gyroY) {
                this.gyroY = gyroY;
                return this;
            }

            /**
             * 设置陀螺仪z轴
             *
             * @param gyroZ 陀螺仪Z轴
             */
            public GyroscopeBuilder setGyroZ(double gyroZ) {
                this.gyroZ = gyroZ;
                return this;
            }

            /**
             * 设置union_key
             *
             * @param unionKey union_key
             */
            public GyroscopeBuilder setUnionKey(String unionKey) {
                this.unionKey = unionKey;
                return this;
            }


            public GyroscopeBuilder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            /**
             * 构建陀螺仪实体并提交
             */
            public void build() {
                // Builds and reports an event immediately and returns nothing. The builder can be
                // reused, and each call reports a separate snapshot.
                com.lorradex.business.ReportEvent.report(new GyroscopeBusiness(this));
            }

            // Accessors for GyroscopeBusiness
            public static double getGyroX(GyroscopeBuilder builder) {
                return builder.gyroX;
            }

            public static double getGyroY(GyroscopeBuilder builder) {
                return builder.gyroY;
            }

            public static double getGyroZ(GyroscopeBuilder builder) {
                return builder.gyroZ;
            }

            public static String getUnionKey(GyroscopeBuilder builder) {
                return builder.unionKey;
            }

            public static long getTimestamp(GyroscopeBuilder builder) {
                return builder.timestamp;
            }
        }
    }


    /**
     * 欧拉角业务实现
     */
    @com.lorradex.annotation.Metadata(value = {0, 1, 790, 1172})
    public static class EulerAngleBusiness extends com.lorradex.business.ReportEvent {
        public final double yaw;
        public final double pitch;
        public final double roll;
        public final String unionKey;
        public final long timestamp;

        // Copies all five values at construction, so the reported event is fixed once build()
        // runs.
        private EulerAngleBusiness(EulerAngleBuilder builder) {
            this.yaw = EulerAngleBuilder.getYaw(builder);
            this.pitch = EulerAngleBuilder.getPitch(builder);
            this.roll = EulerAngleBuilder.getRoll(builder);
            this.unionKey = EulerAngleBuilder.getUnionKey(builder);
            this.timestamp = EulerAngleBuilder.getTimestamp(builder);
        }

        @Override
        public String getType() {
            return "sensor_euler_angles";
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                // Written under the angle names, unlike the gyroscope and linear acceleration
                // events, which use "x", "y" and "z".
                json.put("yaw", yaw);
                json.put("pitch", pitch);
                json.put("roll", roll);
                json.put("union_key", unionKey);
                json.put("ts", timestamp);
            } catch (Exception e) {
                AdLogger.log("PitayaAdUserInteractBusiness", e.getMessage());
            }
            return json;
        }

        /**
         * 欧拉角构建器，用于构建欧拉角信息
         */
        @com.lorradex.annotation.Metadata(value = {0, 1, 790, 791})
        public static class EulerAngleBuilder {
            public double yaw; // 偏航角（摇头）
            public double pitch; // 俯仰角（点头）
            public double roll; // 翻滚角（晃脑）
            public String unionKey;
            public long timestamp;

            public EulerAngleBuilder() {
            }

            /**
             * 设置偏航角yaw（摇头）
             *
             * @param roll 偏航角
             */
            public EulerAngleBuilder setYaw(double roll) {
                // Stores its argument in yaw, which toJson writes under "yaw".
                this.yaw = roll;
                return this;
            }

            /**
             * 设置俯仰角pitch（点头）
             *
             * @param pitch 俯仰角
             */
            public EulerAngleBuilder setPitch(double pitch) {
                this.pitch = pitch;
                return this;
            }

            /**
             * 设置翻滚角roll（晃脑）
             *
             * @param yaw 翻滚角
             */
            public EulerAngleBuilder setRoll(double yaw) {
                // Stores its argument in roll, which toJson writes under "roll".
                this.roll = yaw;
                return this;
            }

            /**
             * 设置union_key
             *
             * @param unionKey union_key
             */
            public EulerAngleBuilder setUnionKey(String unionKey) {
                this.unionKey = unionKey;
                return this;
            }

            /**
             * 设置time
             *
             * @param timestamp 时间戳
             */
            public EulerAngleBuilder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            /**
             * 构建欧拉角实体并提交
             */
            public void build() {
                // Reports the snapshot at once; repeated calls report repeated events, including
                // ones with unchanged values.
                com.lorradex.business.ReportEvent.report(new EulerAngleBusiness(this));
            }

            // Accessors for EulerAngleBusiness
            public static double getPitch(EulerAngleBuilder builder) {
                return builder.pitch;
            }

            public static double getRoll(EulerAngleBuilder builder) {
                return builder.roll;
            }

            public static double getYaw(EulerAngleBuilder builder) {
                return builder.yaw;
            }

            public static String getUnionKey(EulerAngleBuilder builder) {
                return builder.unionKey;
            }

            public static long getTimestamp(EulerAngleBuilder builder) {
                return builder.timestamp;
            }
        }
    }

    /**
     * 线性加速度业务实现
     */
    @com.lorradex.annotation.Metadata(value = {0, 1, 790, 1123})
    public static class LinearAccelBusiness extends com.lorradex.business.ReportEvent {
        public final double linearX;
        public final double linearY;
        public final double linearZ;
        public final String unionKey;
        public final long timestamp;

        private LinearAccelBusiness(LinearAccelBuilder builder) {
            this.linearX = LinearAccelBuilder.getLinearX(builder);
            this.linearY = LinearAccelBuilder.getLinearY(builder);
            this.linearZ = LinearAccelBuilder.getLinearZ(builder);
            this.unionKey = LinearAccelBuilder.getUnionKey(builder);

            this.timestamp = LinearAccelBuilder.getTimestamp(builder);
        }

        @Override
        public String getType() {
            // Uses the same "x", "y", "z" keys as the gyroscope event, so the two payloads are
            // told apart only by this type string.
            return "sensor_linear_acceleration";
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                // A NaN or infinite component makes this put throw, and the logged result then
                // lacks the later keys.
                json.put("x", linearX);
                json.put("y", linearY);
                json.put("z", linearZ);
                json.put("union_key", unionKey);
                json.put("ts", timestamp);
            } catch (Exception e) {
                AdLogger.log("PitayaAdUserInteractBusiness", e.getMessage());
            }
            return json;
        }

        /**
         * 线性加速度构建器，用于构建线性加速度信息
         */
        @com.lorradex.annotation.Metadata(value = {0, 1, 790, 1593})
        public static class LinearAccelBuilder {
            public double linearX; // 线性加速度X轴
            public double linearY; // 线性加速度Y轴
            public double linearZ; // 线性加速度Z轴
            public String unionKey;
            public long timestamp;

            public LinearAccelBuilder() {
            }

            /**
             * 设置线性加速度x轴
             *
             * @param linearX 线性加速度X轴
             */
            public LinearAccelBuilder setLinearX(double linearX) {
                this.linearX = linearX;
                return this;
            }

            /**
             * 设置线性加速度y轴
             *
             * @param linearY 线性加速度Y轴
             */
            public LinearAccelBuilder setLinearY(double linearY) {
                this.linearY = linearY;
                return this;
            }

            /**
             * 设置线性加速度z轴
             *
             * @param linearZ 线性加速度Z轴
             */
            public LinearAccelBuilder setLinearZ(double linearZ) {
                this.linearZ = linearZ;
                return this;
            }

            /**
             * 设置union_key
             *
             * @param unionKey union_key
             */
            public LinearAccelBuilder setUnionKey(String unionKey) {
                this.unionKey = unionKey;
                return this;
            }


            public LinearAccelBuilder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            /**
             * 构建线性加速度实体并提交
             */
            public void build() {
                // Snapshots the current values into a new event and reports it; the timestamp
                // stays 0 unless setTimestamp was called.
                com.lorradex.business.ReportEvent.report(new LinearAccelBusiness(this));
            }

            // Accessors for LinearAccelBusiness
            public static double getLinearX(LinearAccelBuilder builder) {
                return builder.linearX;
            }

            public static double getLinearY(LinearAccelBuilder builder) {
                return builder.linearY;
            }

            public static double getLinearZ(LinearAccelBuilder builder) {
                return builder.linearZ;
            }

            public static String getUnionKey(LinearAccelBuilder builder) {
                return builder.unionKey;
            }

            public static long getTimestamp(LinearAccelBuilder builder) {
                return builder.timestamp;
            }
        }
    }


}
