/*
 * Adapts Android's SensorEventListener by forwarding each sensor event to handleSensorEvent and
 * each accuracy change to handleAccuracyChanged. Only the sensor is passed on; the accuracy value
 * is dropped.
 */
package app.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListenerBase implements SensorEventListener {
   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
      // Subclasses that need the new accuracy value must read it some other way, since only the
      // sensor is forwarded.
      this.handleAccuracyChanged(sensor);
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      this.handleSensorEvent(event);
   }

   public abstract void handleAccuracyChanged(Sensor sensor);

   public abstract void handleSensorEvent(SensorEvent event);
}
