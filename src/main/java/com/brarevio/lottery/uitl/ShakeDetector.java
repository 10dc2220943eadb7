/*
 * Turns accelerometer readings into shake callbacks. The constructor registers the detector with
 * the SensorManager at game rate. onSensorChanged samples a reading at most every 80 ms and
 * compares it with the previous sample held in lastX, lastY and lastZ. A large enough change calls
 * the OnShakeListener given to setOnShakeListener, and stop unregisters the detector.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {

    private SensorManager sensorManager;

    private Context context;

    private float lastX, lastY, lastZ;
    /**
     * Updated on every sampled reading, not only when a shake fires. Starting at 0 makes the first
     * interval equal the whole current clock value, so the first reading's speed is tiny even
     * though the stored axes also start at 0.
     */
    private long lastShakeTime = 0;

    private Sensor accelerometer;

    private OnShakeListener listener;


    public ShakeDetector(Context context) {
        this.context = context;

        sensorManager = (SensorManager) this.context
                .getSystemService(Context.SENSOR_SERVICE);

        // If there is no SensorManager or no accelerometer, nothing is registered and no readings
        // ever arrive.
        if (sensorManager != null) {
            accelerometer = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Calls sensorManager directly, so it assumes the constructor obtained one.
     */
    public void stop() {
        sensorManager.unregisterListener(this);
    }


    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = (currentTime - lastShakeTime);

        // 每次检测时间间隔不小于80毫秒
        if (timeInterval >= 80) {
            lastShakeTime = currentTime;

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;

            lastX = x;
            lastY = y;
            lastZ = z;

            // Computes the size of the change per millisecond, scaled by 10000. For example,
            // deltas of (3, 4, 0) over 100 ms give 5 / 100 * 10000 = 500; at 80 ms a change of at
            // least 20 is needed to reach 2500.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                    * deltaZ)
                    / timeInterval * 10000;

            // 达到速度阀值，则判定为摇晃
            if (speed >= 2500.0) {
                // Has no null check, so a listener must be set before the first reading that
                // crosses the threshold.
                listener.onShake();
            }
        }
    }
}
