/*
 * Declares a Flutter plugin that is also ActivityAware; every engine callback, activity callback
 * and the method-call handler is native. The two static calls run once, in order, at class
 * initialization. The public constructor walks a loop of integer states computed from string
 * hashes and from public static counters in StringDecoder, PackageInfoHelper, AppContextHelper and
 * PackageQueryHelper, writing new values into some of them, and returns only from state 1747835.
 * The static natives take Object parameters and declare typed results such as a BinaryMessenger,
 * an Activity, a MethodChannel and a PlatformViewRegistry.
 */
package tech.norrotro.m_mob;

import DLyyds0.DLyyds;
import DLyyds0.hidden.Hidden0;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewRegistry;

import shmy.tech.pkg_info.StringDecoder;
import shmy.tech.pkg_info.PackageInfoHelper;
import shmy.tech.pkg_info.PackageQueryHelper;
import shmy.tech.pkg_info.AppContextHelper;

public final class MobPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    private static final short[] STRING_TABLE = null;
    private MethodChannel channel;
    private BinaryMessenger messenger;

    static {
        DLyyds.registerNativesForClass(5, MobPlugin.class);
        Hidden0.special_clinit_5_00(MobPlugin.class);
    }

    public MobPlugin() {
        // State machine driven by hash-derived state values
        int state = PackageInfoUtils.hashOf("\u06e2\u06df\u06e1");
        // Stays null until state 1746974 runs; if state 1755376 comes first, the println writes
        // "null".
        Long value = null;
        while (true) {
            int base;
            int delta;
            String key;
            switch (state) {
                case 1746974:
                    // Long.decode accepts an optional sign followed by decimal, 0x or # hex, or
                    // 0-prefixed octal; any other text throws NumberFormatException out of the
                    // constructor.
                    value = Long.decode(PackageInfoUtils.decodeString("ZpBxrdJH5Z3mu24huRJOz"));
                    // A zero AppContextHelper.SEED_A makes this remainder throw ArithmeticException.
                    base = StringDecoder.SEED_B % AppContextHelper.SEED_A;
                    delta = 1755546;
                    // Break hands base and delta to the sum after the switch, while the continue
                    // paths set state directly and skip it.
                    break;
                case 1747835:
                    return;
                case 1749572:
                    if (StringDecoder.getMagic() >= 0) {
                        if (StringDecoder.getMagic() >= 0) {
                            // Its return value is not used.
                            PackageQueryHelper.getMaskC();
                            state = PackageInfoHelper.hashOf("\u06e6\u06e7\u06e7");
                            continue;
                        }
                        // Subtracting a value from itself gives 0, so the next state is exactly
                        // 1746974, the Long.decode case.
                        base = AppContextHelper.SEED_A - AppContextHelper.SEED_A;
                        delta = 1746974;
                        break;
                    }
                // When StringDecoder.getMagic() is negative, the previous case has no break and falls
                // through into this one.
                case 1755590:
                    if (AppContextHelper.SEED_A <= 0) {
                        // Writes the shared SEED_B, which the later remainder in case 1746974, the
                        // XOR in case 1755376 and other classes' checks all read.
                        StringDecoder.SEED_B = 35;
                        key = "\u06e3\u06e2\u06e3";
                    } else {
                        key = "\u06e0\u06e5\u06e0";
                    }
                    state = PackageInfoUtils.hashOf(key);
                    continue;
                case 1753670:
                    if (PackageInfoHelper.SEED_C <= 0) {
                        StringDecoder.SEED_B = 49;
                        key = "\u06e5\u06e6";
                        state = PackageInfoUtils.hashOf(key);
                        continue;
                    }
                    // Same text as the start state, but hashed through PackageInfoHelper, so the
                    // loop need not return to the starting case.
                    state = PackageInfoHelper.hashOf("\u06e2\u06df\u06e1");
                    continue;
                case 1755376:
                    System.out.println(value);
                    // Remainder binds before addition and keeps the dividend's sign, so SEED_C %
                    // -2514 lies in -2513..2513.
                    if (PackageInfoUtils.offset + PackageInfoHelper.SEED_C % -2514 <= 0) {
                        // Setting SEED_A to 82 also gives the remainder in case 1746974 a non-zero
                        // divisor on later passes.
                        AppContextHelper.SEED_A = 82;
                        state = AppContextHelper.hashOf("\u06df\u06e8\u06e7");
                        continue;
                    }
                    // For example, SEED_C 5 and SEED_B 3 give base 6, so state becomes 1748643.
                    base = PackageInfoHelper.SEED_C ^ StringDecoder.SEED_B;
                    delta = 1748637;
                    break;
                default:
                    continue;
            }
            // For example, in case 1746974 with SEED_B 7 and SEED_A 5, base is 2 and state becomes
            // 1755548.
            state = base + delta;
        }
    }

    public static native boolean _ۣ۟۟ۡ۟(Object target, Object value, Object extra);

    public static native void _۟۠ۡ۟ۧ(Object target, Object value);

    public static native BinaryMessenger _۟ۡ۟ۧۦ(Object target);

    public static native Activity _۟ۢ۟ۥۥ(Object target);

    public static native void _۟ۤۥۤ۠(Object target, Object value);

    public static native MethodChannel _۟ۥ۟ۥۣ(Object target);

    public static native BinaryMessenger _۟ۦۤۦۦ(Object target);

    public static native short[] _۟ۦۣۨۨ();

    public static native void _ۣ۟ۧۡۤ(Object target);

    public static native void _ۢۡ۠ۢ(Object target, Object value);

    public static native void _ۤۨۧ(Object target, Object value);

    public static native PlatformViewRegistry ۥۡۧ۟(Object target);

    public static native void ۦۢۡ۠(Object target, Object value);

    public static native void ۦۥۦۤ(Object target, Object value);

    public static native MobManager.Holder _ۣۨۡۧ();

    /**
     * Flutter calls onDetachedFromActivityForConfigChanges and then
     * onReattachedToActivityForConfigChanges around a configuration change, and
     * onDetachedFromActivity on a full detach; all are native.
     */
    @Override
    public native void onAttachedToActivity(ActivityPluginBinding binding);

    @Override
    public native void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding);

    @Override
    public native void onDetachedFromActivity();

    @Override
    public native void onDetachedFromActivityForConfigChanges();

    @Override
    public native void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding);

    @Override
    public native void onMethodCall(MethodCall call, MethodChannel.Result result);

    @Override
    public native void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);
}
