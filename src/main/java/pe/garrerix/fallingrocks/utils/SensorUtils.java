/*
 * Turns Android sensor integers into readable upper-case labels. getSensorType maps a sensor type
 * from android.hardware.Sensor, and getReportingMode maps a reporting-mode value. Both are pure
 * lookups: they keep no state and can be called in any order. Any value without a matching case
 * yields the string "unknown" rather than null or an exception. The labels for the accelerometer
 * and gyroscope match Constants.SENSOR_ACCELEROMETER and Constants.SENSOR_GYROSCOPE.
 */
package pe.garrerix.fallingrocks.utils;

import android.content.Context;
import android.hardware.Sensor;

public class SensorUtils {



    /**
     * Maps a value such as Sensor.getType() to a label by a single switch. For example,
     * Sensor.TYPE_ACCELEROMETER, which is 1, gives "ACCELEROMETER".
     */
    public static String getSensorType(Context ctx, int type) {
        // The empty start value is always replaced, because every path through the switch,
        // including default, assigns a label.
        String sensor = "";

        // types 22 to 27 are not public in the SDK, so they are written as numbers
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER:
                sensor = "ACCELEROMETER" ;
                break;

            case Sensor.TYPE_GRAVITY:
                sensor = "GRAVITY" ;
                break;

            case Sensor.TYPE_GYROSCOPE:
                sensor = "GYROSCOPE" ;
                break;

            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                sensor = "GYROSCOPE UNCALIBRATED" ;
                break;

            case Sensor.TYPE_LINEAR_ACCELERATION:
                sensor = "LINEAR ACCELERATION" ;
                break;

            case Sensor.TYPE_ROTATION_VECTOR:
                sensor = "ROTATION VECTOR" ;
                break;

            case Sensor.TYPE_STEP_DETECTOR:
                sensor = "STEP DETECTOR" ;
                break;

            case Sensor.TYPE_STEP_COUNTER:
                sensor = "STEP COUNTER" ;
                break;

            case Sensor.TYPE_GAME_ROTATION_VECTOR:
                sensor = "GAME ROTATION VECTOR" ;
                break;

            case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                sensor = "GEOMAGNETIC ROTATION VECTOR" ;
                break;

            case Sensor.TYPE_SIGNIFICANT_MOTION:
                sensor = "SIGNIFICANT MOTION" ;
                break;

            case Sensor.TYPE_HEART_RATE:
                sensor = "HEART RATE" ;
                break;

            // The literal 27 sits among the named cases, but order does not matter in a switch;
            // only the value is matched.
            case 27:
                sensor = "DEVICE ORIENTATION" ;
                break;

            case Sensor.TYPE_MOTION_DETECT:
                sensor = "MOTION DETECT" ;
                break;

            case Sensor.TYPE_HEART_BEAT:
                sensor = "HEART BEAT" ;
                break;

            case Sensor.TYPE_DYNAMIC_SENSOR_META:
                sensor = "DYNAMIC SENSOR META" ;
                break;

            case Sensor.TYPE_ACCELEROMETER_UNCALIBRATED:
                sensor = "ACCELEROMETER UNCALIBRATED" ;
                break;

            // Each literal here is matched exactly like a named constant, so a device reporting
            // this type number gets the label below.
            case 22:
                sensor = "TILT DETECTOR" ;
                break;

            case 23:
                sensor = "WAKE GESTURE" ;
                break;

            case 24:
                sensor = "GLANCE GESTURE" ;
                break;

            case 25:
                sensor = "PICK UP GESTURE" ;
                break;

            case 26:
                sensor = "WRIST TILT GESTURE" ;
                break;

            case Sensor.TYPE_STATIONARY_DETECT:
                sensor = "STATIONARY DETECT" ;
                break;

            case Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT:
                sensor = "LOW LATENCY OFFBODY DETECT" ;
                break;

            case Sensor.TYPE_POSE_6DOF:
                sensor = "POSE 6DOF" ;
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                sensor = "MAGNETIC FIELD" ;
                break;

            case Sensor.TYPE_ORIENTATION:
                sensor = "ORIENTATION" ;
                break;

            case Sensor.TYPE_PROXIMITY:
                sensor = "PROXIMITY" ;
                break;

            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                sensor = "AMBIENT TEMPERATURE" ;
                break;

            case Sensor.TYPE_LIGHT:
                sensor = "LIGHT" ;
                break;

            case Sensor.TYPE_HINGE_ANGLE:
                sensor = "HINGE ANGLE" ;
                break;

            case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
                sensor = "MAGNETIC FIELD UNCALIBRATED" ;
                break;

            case Sensor.TYPE_RELATIVE_HUMIDITY:
                sensor = "RELATIVE HUMIDITY" ;
                break;

            case Sensor.TYPE_PRESSURE:
                sensor = "PRESSURE" ;
                break;

            case Sensor.TYPE_TEMPERATURE:
                sensor = "TEMPERATURE" ;
                break;

            // Negative numbers, vendor-specific types and any type without a case all land here.
            default:
                sensor = "unknown" ;
                break;
        }
        return sensor;
    }

    /**
     * The parameter is compared with Sensor.REPORTING_MODE_* values, such as the result of
     * Sensor.getReportingMode(), not with sensor types. Each case returns at once instead of
     * assigning a local.
     */
    public static String getReportingMode(Context ctx, int type) {
        switch (type) {
            case Sensor.REPORTING_MODE_CONTINUOUS:
                return "REPORTING MODE CONTINUOUS";

            case Sensor.REPORTING_MODE_ON_CHANGE:
                return "REPORTING MODE ON CHANGE";

            case Sensor.REPORTING_MODE_ONE_SHOT:
                return "REPORTING MODE ONE SHOT";

            // Any value other than the three modes above gives "unknown".
            default:
                return "unknown";
        }

    }
}
