/*
 * Declares a Flutter plugin whose engine attach, engine detach and method-call handling are all
 * native methods. The two static calls run once, in order, when the class initializes, before any
 * instance or native callback can exist. The public constructor runs a loop over integer states
 * computed from string hashes and from public static counters in StringDecoder,
 * PackageQueryHelper, PackageInfoHelper, AppContextHelper and PackageInfoUtils. It reads those
 * counters and writes some of them, and returns only on reaching state 1748866.
 */
package tech.norrotro.flutter_umeng_sdk;

import DLyyds0.DLyyds;
import DLyyds0.hidden.Hidden0;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import shmy.tech.pkg_info.StringDecoder;
import shmy.tech.pkg_info.PackageInfoHelper;
import shmy.tech.pkg_info.PackageQueryHelper;
import shmy.tech.pkg_info.AppContextHelper;

import tech.norrotro.m_mob.PackageInfoUtils;

public final class UmengSdkPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private static final short[] STRING_TABLE = null;

    private MethodChannel channel;

    private Context context;

    static {
        DLyyds.registerNativesForClass(3, UmengSdkPlugin.class);
        Hidden0.special_clinit_3_00(UmengSdkPlugin.class);
    }

    public UmengSdkPlugin() {
        // State machine driven by hash-derived state values
        int state = StringDecoder.hashOf("\u06e6\u06e8\u06e1");
        // Stays null until state 1754440 assigns it, so if state 1755593 is reached first the
        // println writes "null".
        Float value = null;
        while (true) {
            String key;
            pick: {
                int base;
                int delta;
                String nextKey;
                switch (state) {
                    case 1746722:
                        break;
                    case 1747867:
                        // Addition binds tighter than XOR, so this tests SEED_B ^
                        // (PackageQueryHelper.FACTOR_A + 1852).
                        if ((StringDecoder.SEED_B ^ PackageQueryHelper.FACTOR_A + 1852) >= 0) {
                            key = "\u06e6\u06e1\u06e1";
                            break pick;
                        }
                        // A value XORed with itself is always 0, so state becomes exactly 1753695
                        // and the next pass enters the case below.
                        base = PackageInfoUtils.offset ^ PackageInfoUtils.offset;
                        delta = 1753695;
                        state = base + delta;
                        continue;
                    case 1748866:
                        return;
                    case 1753695:
                        // Both inner branches hash the same text but through different classes'
                        // hashOf, so the two paths can give different states.
                        if (StringDecoder.getMagic() >= 0) {
                            if (PackageInfoUtils.offset <= 0) {
                                state = PackageInfoUtils.hashOf("\u06e7\u06e1\u06e2");
                                continue;
                            }
                            nextKey = "\u06e7\u06e1\u06e2";
                            state = PackageQueryHelper.hashOf(nextKey);
                            continue;
                        }
                        // Leaving the switch here reaches the same SEED_B check after it as case
                        // 1746722 does.
                        break;
                    case 1754440:
                        // Float.valueOf throws NumberFormatException if the decoded text is not a
                        // float literal, and that exception ends the constructor.
                        value = Float.valueOf(PackageInfoHelper.decodeHex("e4AWdeNOti"));
                        // The int product can overflow and change sign; a SEED_C of 6666 makes it
                        // 0, which takes this branch.
                        if (StringDecoder.SEED_B * (PackageInfoHelper.SEED_C - 6666) <= 0) {
                            nextKey = "\u06df\u06e0\u06e3";
                            state = PackageQueryHelper.hashOf(nextKey);
                            continue;
                        }
                        // Remainder binds before XOR. A zero PackageQueryHelper.FACTOR_A throws
                        // ArithmeticException here.
                        state = AppContextHelper.SEED_A % PackageQueryHelper.FACTOR_A ^ 0x1ac8bd;
                        continue;
                    case 1755593:
                        System.out.println(value);
                        // With both fields 0, base is 0 and the next state is 1749252.
                        base = PackageQueryHelper.FACTOR_A | StringDecoder.SEED_B;
                        delta = 1749252;
                        state = base + delta;
                        continue;
                    default:
                        continue;
                }
                // Writing 42 into the shared FACTOR_A changes what cases 1747867 and 1755593 read,
                // and gives a non-zero divisor for the remainder in case 1754440.
                if (StringDecoder.SEED_B >= 0) {
                    PackageQueryHelper.FACTOR_A = 42;
                    state = StringDecoder.hashOf("\u06e3\u06e6\u06e7");
                    continue;
                }
                key = "\u06e1\u06e7\u06e8";
            }
            // Both the break out of the labeled block in case 1747867 and the fall-out after the
            // SEED_B check end here, turning the chosen key into the next state.
            state = PackageInfoHelper.hashOf(key);
        }
    }

    public static native void _۟ۡۥۣ۟(Object target);

    public static native MethodChannel _۟ۢۢۦۣ(Object target);

    public static native void _ۣ۟۠۠ۦ(Object target, Object value);

    public static native short[] _ۡۢۢۦ();

    public static native void _ۣۡۨۢ(Object target, Object value);

    public static native void _ۡۨۦ۟(Object target, Object value);

    public static native Context _ۣۢۧۧ(Object target);

    public static native void ۥۥۧ۟(Object target, Object value);

    public static native BinaryMessenger ۦۡۡۥ(Object target);

    /**
     * Flutter calls these on engine attach, on engine detach and for each channel call from Dart;
     * all three are native.
     */
    @Override
    public native void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding);

    @Override
    public native void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding);

    @Override
    public native void onMethodCall(MethodCall call, MethodChannel.Result result);
}
