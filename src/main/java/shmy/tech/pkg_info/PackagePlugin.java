/*
 * Flutter plugin class whose engine attach and detach, method-call handling and file and map
 * helpers are all native methods, bound to the class when it loads. Its only Java logic is the
 * constructor, which loops over integer states. Some transitions set the next state to the hash
 * code of a short string key, and others compute it from the helper classes' seeds. Cases 56568,
 * and 1750656 once the gate is positive, fall to a SEED_B check that with default seeds moves to
 * 1748614, the case that returns.
 */
package shmy.tech.pkg_info;

import DLyyds0.DLyyds;
import DLyyds0.hidden.Hidden0;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Map;

import kotlin.Pair;

import tech.norrotro.m_mob.PackageInfoUtils;

public final class PackagePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private static final short[] STRING_TABLE = null;
    private MethodChannel channel;
    private Context context;

    // Native implementations are registered for this class at load time
    static {
        DLyyds.registerNativesForClass(2, PackagePlugin.class);
        Hidden0.special_clinit_2_00(PackagePlugin.class);
    }

    /**
     * Sets no fields, so channel and context stay null here; case 1748614 is the loop's only
     * normal exit.
     */
    public PackagePlugin() {
        // State machine whose transitions are keyed by string hash codes
        int state = PackageInfoUtils.hashOf("\u06e3\u06e3\u06e0");
        // Assigned only in state 1748643 and printed only in state 1748674.
        float parsed = 0.0F;
        while (true) {
            String key;
            // Cases that pick a key break out of this labelled block so the line after it hashes
            // the key; cases that set state themselves use continue and skip that step.
            next: {
                switch (state) {
                    case 56568:
                        // Does not return: it leaves the switch for the SEED_B check below.
                        break;
                    case 1747713:
                        // A nonnegative seed leaves through a key; the getMagic() result is
                        // discarded.
                        if (PackageInfoUtils.getSeed() >= 0) {
                            StringDecoder.getMagic();
                            key = "\u06e7\u06e7\u06e3";
                            break next;
                        }
                        // x % x is 0 for any nonzero offset, so this always moves to 1750656.
                        // An offset of 0 throws ArithmeticException.
                        state = PackageInfoUtils.offset % PackageInfoUtils.offset + 1750656;
                        continue;
                    case 1748614:
                        return;
                    case 1748643:
                        parsed = Float.parseFloat(StringDecoder.decodeHex("214HeWrWgyHCgmfYpBTBaQhowWGQ"));
                        if (PackageInfoUtils.getSeed() >= 0) {
                            state = PackageInfoUtils.hashOf("\u06e0\u06e1\u06e2");
                            continue;
                        }
                        // 574 / 372 is 1 in integer division, so this gives 1748674, the printing
                        // state.
                        state = PackageQueryHelper.FACTOR_A / AppContextHelper.SEED_A + 1748673;
                        continue;
                    case 1748674:
                        // Writes the parsed float to standard output, then moves on by key.
                        System.out.println(parsed);
                        key = "\u06e1\u06df\u06e4";
                        break next;
                    case 1750656:
                        // With SEED_A at 372 the gate is 714, so this branch is skipped and
                        // control breaks to the SEED_B check.
                        if (PackageInfoHelper.getVersionGate() <= 0) {
                            // 176 % -1701 is 176, so this tests offset <= 176.
                            if (PackageInfoUtils.offset - PackageInfoHelper.SEED_C % -1701 <= 0) {
                                AppContextHelper.getMaskA();
                                state = PackageQueryHelper.hashOf("\u06e8\u06e0");
                                continue;
                            }
                            state = PackageInfoUtils.hashOf("\u06e1\u06e0\u06e2");
                            continue;
                        }
                        break;
                    default:
                        continue;
                }
                // Java's % keeps the dividend's sign, so x - x % 3090 is 0 exactly when |x| <
                // 3090; SEED_B of -914 gives -914 - (-914) = 0.
                if (StringDecoder.SEED_B - StringDecoder.SEED_B % 3090 == 0) {
                    // 372 | 176 is 500 and 500 ^ 0x1aaf72 is 1748614, the returning state.
                    state = (AppContextHelper.SEED_A | PackageInfoHelper.SEED_C) ^ 0x1aaf72;
                    continue;
                }
                PackageInfoUtils.getSeed();
                key = "\u06e4\u06e6\u06e4";
            }
            // The next state is the key's String hash code, so a key only leads somewhere if its
            // hash equals one of the case labels.
            state = AppContextHelper.hashOf(key);
        }
    }

    private final native String a(File file);

    private final native long b(File file);

    private final native Map<String, Object> c();

    private final native String d();

    public static native short[] _۟۟ۢ۠۠();

    public static native void _۟ۡۦۥ۟(Object target);

    public static native long _۟ۢۨۢۥ(Object target, Object arg);

    public static native Map _۟ۤۨۤۤ(Object target);

    public static native Pair _۟ۥ۟ۥۣ(Object target, Object arg);

    public static native void _۟ۦۣۧ۟(Object target, Object arg);

    public static native Context _۟ۦۤۤۥ(Object target);

    public static native Context _۟ۧۤۤۧ(Object target);

    public static native void _۠۠ۥۨ(Object target);

    public static native void _۠ۤۢۨ(Object target, Object arg);

    public static native BinaryMessenger _ۡۢۨ۠(Object target);

    public static native String _ۡۦۧ۠(Object target);

    public static native void _ۢ۟۠۟(Object target, Object arg);

    public static native void ۦۥۣ۠(Object target, Object arg);

    public static native String ۦۦۢۢ(Object target, Object arg);

    public static native boolean ۦۧۢ۟(Object target, Object arg);

    public static native String _ۣۧ۟۠(Object target);

    public static native Map _ۣۨ۠ۡ(Object target);

    public static native MethodChannel _ۨۦۢ(Object target);

    /**
     * Flutter calls this when the plugin is added to an engine; the body is native.
     */
    @Override
    public native void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding);

    /**
     * Flutter calls this when the plugin is removed from its engine.
     */
    @Override
    public native void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding);

    /**
     * Flutter invokes this for each call arriving on the plugin's MethodChannel; the reply goes
     * back through result.
     */
    @Override
    public native void onMethodCall(MethodCall call, MethodChannel.Result result);
}
