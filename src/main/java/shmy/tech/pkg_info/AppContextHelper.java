/*
 * Wraps single Android framework reads and writes (package version code, signing info, package
 * manager, APK source path, view layout params) as static methods that take Object arguments and
 * cast them. Each call is guarded by a sign test on a value derived from SEED_A. With SEED_A at
 * 372, getMaskA() gives 920, PackageInfoHelper.getVersionGate() gives 714 and
 * StringDecoder.getMagic() gives -393, so every guard in this class passes and the framework value
 * is returned. A different SEED_A can flip a guard, and then the method returns null or 0 or skips
 * the call. A wrong argument type throws ClassCastException.
 */
package shmy.tech.pkg_info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.SigningInfo;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

public class AppContextHelper {
    /**
     * Public and mutable. getMaskA, PackageInfoHelper.getVersionGate and StringDecoder.getMagic
     * all XOR it, and PackagePlugin's constructor reads it, so writing it changes guards in every
     * class.
     */
    public static int SEED_A = 372;
    public static int hashOf(Object input) {
        // Null input throws NullPointerException; PackagePlugin hashes its string keys through
        // this to pick the next state.
        return (input).hashCode();
    }

    /**
     * Each char is source[offset + i] XOR mask, for example 0x61 ^ 0x20 = 0x41, 'A'; offset +
     * length past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] source, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (source[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int getVersionCode(Object packageInfo) {
        // getMagic() is -393 by default, so the int versionCode field is returned.
        if (StringDecoder.getMagic() <= 0) {
            return ((PackageInfo) packageInfo).versionCode;
        }

        return 0;
    }

    public static String toStringOrNull(Object input) {
        if (PackageInfoHelper.getVersionGate() > 0) {
            return input.toString();
        }
        return null;
    }

    public static SigningInfo getSigningInfo(Object packageInfo) {
        if (getMaskA() > 0) {
            return ((PackageInfo) packageInfo).signingInfo;
        }
        return null;
    }

    public static void setLayoutParams(Object view, Object params) {
        if (PackageInfoHelper.getVersionGate() >= 0) {
            ((FrameLayout) view).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static int getMaskA() {
        // 748 ^ 372 = 920 with the default SEED_A.
        return 748 ^ SEED_A;
    }

    public static PackageManager getPackageManager(Object context) {
        if (getMaskA() >= 0) {
            return ((Context) context).getPackageManager();
        }
        return null;
    }

    public static String longToString(long input) {
        if (getMaskA() >= 0) {
            return String.valueOf(input);
        }
        return null;
    }

    public static String getSourceDir(Object appInfo) {
        if (PackageInfoHelper.getVersionGate() >= 0) {
            return ((ApplicationInfo) appInfo).sourceDir;
        }
        return null;
    }

    public static String decodeHex(String input) {
        String keySet = "";
        String keys = "";
        // keySet collects the hex digits of 0 through 14, "0123456789abcde", so 'f' and upper-case
        // digits are not found.
        for (int n = 0; n < 15; n++) {
            keySet += Integer.toHexString(n);
            int k = (int) (Math.random() * 10);
            keys += k ^ n;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Two hex digits per output byte
        for (int i = 0; i < input.length(); i += 2) {
            // indexOf yields -1 for a char outside keySet; an odd-length input makes charAt(i + 1)
            // throw StringIndexOutOfBoundsException.
            int hi = keySet.indexOf(input.charAt(i));
            int lo = keySet.indexOf(input.charAt(i + 1));
            // The high digit fills the top four bits, for example "3c" gives 3 << 4 | 12 = 60.
            out.write((hi << 4) | lo);
        }
        byte[] buf = out.toByteArray();
        for(int n1 = buf.length,keyLen = keys.length(), i1 = 0; i1 < n1; i1++) {
            buf[i1] = (byte) (buf[i1] ^ keys.charAt(i1 % keyLen));
        }
        for(int k1 = 0; k1 < buf.length; k1 = "".length() + 1) {}
        return new String(buf);
    }
}
