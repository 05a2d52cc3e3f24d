/*
 * Drives the user-interact manager through its three inputs: close-config JSON, sensor readings
 * and screen state. An EventReporter listener records each event as its name followed by its
 * params, so the checks compare plain text. Sensor events go through Robolectric's shadow
 * SensorManager to a listener that builds one business object per reading. The screen part reads
 * the brightness setting, the sticky battery broadcast and the RotationStore singleton, which
 * files rotation readings under the screen slot of a close button. The qualifiers fix a 400x800 dp
 * mdpi screen, so one dp is one pixel.
 */
package com.lorradex.userinteract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.provider.Settings;

import com.lorradex.base.AppContext;
import com.lorradex.report.EventReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Sensor and screen readings become the business events and config the manager builds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class UserInteractManagerTest {

    @Test
    public void sensorAndScreenEventsBecomeBusinessEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        List<String> events = new ArrayList<>();
        EventReporter.getInstance().setListener((event, params, ad) -> events.add(event + " " + params));

        UserInteractManager manager = UserInteractManager.getInstance();
        // With is_close set to 1, the parsed config counts as closed.
        assertTrue(manager.parseConfig(new JSONObject("{\"is_close\":1,\"close_desire\":0.8}"), null).isClosed());
        // The string "2" is read as the int 2, and that value does not count as closed.
        UserInteractManager.CloseConfig config = (UserInteractManager.CloseConfig) manager.buildBusiness(new JSONObject("{\"is_close\":\"2\"}"), null);
        assertFalse(config.isClosed());
        assertEquals(2, config.getIsClose());

        // The caller's sensor listener turns each reading into its business event.
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        Sensor linear = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent e) {
                if (e.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                    // Only build() is called and its result is thrown away, yet an event is
                    // recorded, so building the business object reports it.
                    new UserInteractManager.GyroscopeBusiness.GyroscopeBuilder().setGyroX(e.values[0]).setGyroY(e.values[1])
                            .setGyroZ(e.values[2]).setUnionKey("u1").setTimestamp(e.timestamp).build();
                } else {
                    new UserInteractManager.LinearAccelBusiness.LinearAccelBuilder().setLinearX(e.values[0]).setLinearY(e.values[1])
                            .setLinearZ(e.values[2]).setUnionKey("u1").setTimestamp(e.timestamp).build();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensors.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        sensors.registerListener(listener, linear, SensorManager.SENSOR_DELAY_GAME);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setValues(new float[] {0.5f, -1f, 2f}).setTimestamp(7L).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(linear)
                .setValues(new float[] {0f, 9.5f, 0f}).setTimestamp(8L).build());
        // The float values print as JSON numbers, so -1f shows as -1 and 2f as 2, followed by
        // union_key and the event timestamp as ts.
        assertEquals("sensor_gyroscope {\"x\":0.5,\"y\":-1,\"z\":2,\"union_key\":\"u1\",\"ts\":7}", events.get(0));
        assertEquals("sensor_linear_acceleration {\"x\":0,\"y\":9.5,\"z\":0,\"union_key\":\"u1\",\"ts\":8}", events.get(1));

        // Screen state: the brightness setting, the battery broadcast and the rotations kept per screen slot.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100));
        RotationStore store = RotationStore.getInstance();
        // A 40x40 close button at (300, 420) has its centre in the right half, third row: slot 5.
        assertEquals(5, store.computeSlot(300, 420, 40, 40));
        // A button at the left edge near the bottom is expected to fall in slot 7.
        assertEquals(7, store.computeSlot(0, 790, 40, 40));
        // Both readings land in slot 5 under key 1; the x value 12.3456 is kept as 12.35, and the
        // readings are joined in order with commas.
        store.saveRotation(300, 420, 40, 40, 12.3456, -3, 90, 1);
        store.saveRotation(300, 420, 40, 40, 1, -4, 91, 1);
        // Screen light is brightness over 255: 128/255 is about 0.502.
        JSONObject screen = new UserInteractManager.ScreenStatusBusiness.ScreenStatusBuilder()
                .setScreenLight(Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0)
                .setClosePos("5").setXRotation(store.getXRotation("5", 1)).setZRotation(store.getZRotation("5", 1))
                .setSlotType(5).build().toJson();
        assertEquals("12.35,1.0", screen.getString("x_rotation"));
        assertEquals("90.0,91.0", screen.getString("z_rotation"));
        // The battery ratio is never passed to the builder, yet it reads 40 from the sticky
        // broadcast's level 40 out of a scale of 100.
        assertEquals(40, screen.getInt("battery_ratio"));
        assertEquals(128 / 255.0, screen.getDouble("screen_light"), 1e-9);

        // A slot keeps its newest 19 readings.
        for (int i = 0; i < 20; i++) {
            // Twenty readings 0 to 19 go under key 2; the oldest, 0, is dropped, so the list
            // begins at 1.0.
            store.saveRotation(300, 420, 40, 40, i, 0, 0, 2);
        }
        String[] kept = store.getXRotation("5", 2).split(",");
        assertEquals(19, kept.length);
        assertEquals("1.0", kept[0]);
    }
}
