/*
 * Declares a bridge class whose functions are all external, so their bodies come from native code,
 * and several of them take Flutter MethodChannel results and messengers. The companion's static
 * initialiser registers natives for the class and runs a second class-level setup step. The
 * private constructor's init block runs a loop over integer state codes, which it gets by hashing
 * short strings through helper objects. Along the way it reads and writes static fields shared on
 * those helpers until it reaches the end code.
 */
package tech.norrotro.m_mob

import DLyyds0.DLyyds
import DLyyds0.hidden.Hidden0

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import com.bun.miitmdid.interfaces.IdSupplier

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

import shmy.tech.pkg_info.StringDecoder
import shmy.tech.pkg_info.PackageInfoHelper
import shmy.tech.pkg_info.PackageQueryHelper
import shmy.tech.pkg_info.AppContextHelper

/**
 * The constructor is private, so only code inside this class can create an instance.
 */
class MobNativeBridge private constructor() {

    init {
        // Flattened state machine: each state selects the next one until the end state is reached.
        var state = StringDecoder.hashOf("\u06e6\u06e1\u06e0")
        // State 1748831 sets this, and state 1752457 prints it; it is still 0.0f if the print
        // state runs first.
        var parsed = 0.0f
        loop@ while (true) {
            val base: Int
            val delta: Int
            when (state) {
                // This is the only break out of the loop.
                1746944 -> break@loop
                1747781 -> {
                    val next: String
                    if (PackageQueryHelper.getMaskC() <= 0) {
                        // SEED_A is written before the next code is chosen, so any later state
                        // that reads it sees 20.
                        AppContextHelper.SEED_A = 20
                        next = "\u06e1\u06e4\u06e6"
                    } else {
                        next = "\u06e6\u06e1\u06e0"
                    }
                    state = StringDecoder.hashOf(next)
                    continue@loop
                }
                1748831 -> {
                    // toFloat throws NumberFormatException if the decoded text is not a valid
                    // float.
                    parsed = StringDecoder.decodeHex("FejSARkgLXzH397509CY").toFloat()
                    val next: String
                    if (PackageInfoHelper.getVersionGate() <= 0) {
                        PackageInfoHelper.SEED_C = 59
                        next = "\u06e8\u06e6\u06e1"
                    } else {
                        next = "\u06e5\u06df\u06e3"
                    }
                    state = PackageQueryHelper.hashOf(next)
                    continue@loop
                }
                1752457 -> {
                    System.out.println(parsed)
                    // This is integer division, so a FACTOR_A of zero makes the divisor zero and
                    // throws ArithmeticException.
                    if (StringDecoder.SEED_B / (PackageQueryHelper.FACTOR_A * 9824) != 0) {
                        PackageQueryHelper.FACTOR_A = 1
                    }
                    state = AppContextHelper.hashOf("\u06df\u06e7\u06e8")
                    continue@loop
                }
                // 1753477 falls through to 1755555 when its first check fails
                1753477, 1755555 -> {
                    if (state == 1753477 && StringDecoder.getMagic() >= 0) {
                        // For example, with SEED_A at 20, 20 xor 0xffffdd98 is -8820, so the
                        // difference is 8840 and this branch is skipped.
                        if (AppContextHelper.SEED_A - (AppContextHelper.SEED_A xor 0xffffdd98.toInt()) <= 0) {
                            PackageInfoUtils.offset = 87
                            state = AppContextHelper.hashOf("\u06e6\u06e1\u06e0")
                            continue@loop
                        }
                        // Any Int minus itself is 0, so the next state is 1748831.
                        base = PackageInfoHelper.SEED_C - PackageInfoHelper.SEED_C
                        delta = 1748831
                    } else {
                        // An xor is non-negative exactly when both operands have the same sign, so
                        // this checks whether SEED_B and offset * 6447 agree in sign.
                        if ((StringDecoder.SEED_B xor (PackageInfoUtils.offset * 6447)) >= 0) {
                            StringDecoder.SEED_B = 80
                            state = PackageInfoUtils.hashOf("\u06e3\u06e5\u06e8")
                            continue@loop
                        }
                        // Or-ing a value with itself gives that value, so the next state is
                        // PackageInfoUtils.offset + 1746205.
                        base = PackageInfoUtils.offset or PackageInfoUtils.offset
                        delta = 1746205
                    }
                }
                else -> continue@loop
            }
            // Only the shared case reaches here, and each path out of it that does not jump
            // assigns both base and delta.
            state = base + delta
        }
    }

    private external fun d()

    /**
     * The native side receives the string together with the channel result it replies on.
     */
    external fun c(value: String, result: MethodChannel.Result)

    /**
     * May return null, so callers must check before adding the layout to a view tree.
     */
    external fun b(): FrameLayout?

    external fun f(methodName: String, messenger: BinaryMessenger, result: MethodChannel.Result)

    /**
     * Same parameters as f, so a method name, messenger and channel result are passed together.
     */
    external fun g(methodName: String, messenger: BinaryMessenger, result: MethodChannel.Result)

    companion object {
        // @JvmField exposes this to Java as a plain static field; it is a val initialised to null.
        @JvmField
        val instance: MobNativeBridge? = null
        private var primaryValue = 0
        private var secondaryValue = 0
        private val shortTable: ShortArray? = null

        init {
            // The companion initialiser runs during the outer class's static initialisation, so
            // registration happens before any instance is built; it must also come before
            // Hidden0's setup call.
            DLyyds.registerNativesForClass(4, MobNativeBridge::class.java)
            Hidden0.special_clinit_4_00(MobNativeBridge::class.java)
        }

        // @JvmStatic makes Java see these as static methods on MobNativeBridge itself.
        @JvmStatic
        external fun a(supported: Boolean, idSupplier: IdSupplier?)

        @JvmStatic
        external fun `_۟۟ۦۢۤ`(flag: Boolean, target: Any?)

        @JvmStatic
        external fun `_۟ۧۦۨۦ`(target: Any?, flag: Boolean, extra: Any?): Int

        @JvmStatic
        external fun `_ۡۤۧۤ`(target: Any?): Context?

        @JvmStatic
        external fun `_۟۟ۨۨۥ`(target: Any?, value: Any?)

        // Unlike the other getters here, this one is declared to return a non-null array.
        @JvmStatic
        external fun `_۟ۡۨۤۤ`(): ShortArray

        @JvmStatic
        external fun `_ۣ۟ۨۨۤ`(target: Any?, value: Any?)

        @JvmStatic
        external fun `_۟ۥۣۨ۟`(target: Any?): Activity?

        @JvmStatic
        external fun `_ۢۧ۟ۢ`(): IdentifierListener?

        @JvmStatic
        external fun `_ۤۦۤ۠`(): MobManager.Holder?

        @JvmStatic
        private external fun e(supported: Boolean, idSupplier: IdSupplier)
    }
}
