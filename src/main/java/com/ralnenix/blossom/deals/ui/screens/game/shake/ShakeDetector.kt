package com.ralnenix.blossom.deals.ui.screens.game.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Detects when the device is shaken, based on accelerometer readings.
 */
class ShakeDetector(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null when the device has no accelerometer; then no sensor events arrive and no shake is ever
     * reported.
     */
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var isStarted = false
    private var onShakeAction: (() -> Unit)? = null

    /**
     * Starts at 0, so the first reading above the threshold always passes the 500 ms check.
     */
    private var shakeTimestamp: Long = 0

    override fun onSensorChanged(event: SensorEvent) {
        // Fetch the x, y, z values of the accelerometer.
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // Calculate the G-force
        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH

        // gForce will be close to 1 when there is no movement.
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
        // At rest gForce is about 1, so 2.7f needs roughly 2.7 × 9.81 ≈ 26.5 m/s² of total
        // acceleration.
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()

            // ignore shake events too close to each other (500ms)
            if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return
            }
            shakeTimestamp = now
            onShakeAction?.invoke()
        }
    }

    /**
     * Start listening for shakes.
     */
    fun start(onShakeAction: () -> Unit) {
        this.onShakeAction = onShakeAction
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        isStarted = true
    }

    fun stop() {
        // Cleared before unregistering so a reading that is still delivered does not invoke the
        // old callback.
        onShakeAction = null
        sensorManager.unregisterListener(this)
        isStarted = false
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {
        // Nothing to do here.
    }

    /**
     * Constants used by ShakeDetector.
     */
    companion object {
        // How long to wait before triggering the next shake.
        private const val SHAKE_SLOP_TIME_MS = 500

        // The gForce that is necessary to register as shake.
        // Must be greater than 1G (one earth gravity unit).
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
    }
}
