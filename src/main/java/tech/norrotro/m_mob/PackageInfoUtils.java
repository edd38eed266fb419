/*
 * Holds static helpers used by both plugin packages: a mutable counter, two text decoders, a hash
 * helper and accessors over Android package, signing and install-source data. Each accessor first
 * checks a gate value from StringDecoder, PackageInfoHelper or AppContextHelper, and only then
 * casts its arguments and calls the Android API, so the gate results decide which platform calls
 * happen.
 */
package tech.norrotro.m_mob;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import shmy.tech.pkg_info.StringDecoder;
import shmy.tech.pkg_info.PackageInfoHelper;
import shmy.tech.pkg_info.AppContextHelper;

/**
 * Each accessor takes Object, casts it and returns null when its gate fails, so callers
 * must handle null. An argument of the wrong type throws ClassCastException.
 */
public class PackageInfoUtils {
    
    /**
     * Public and mutable; UmengSdkPlugin's constructor reads it when choosing states, and
     * MobPlugin's constructor adds it in a sign test.
     */
    public static int offset = 739;
    
    // Maps character pairs to bytes through a digit table and XORs them with a random key
    public static String decodeString(String strHex) {
    
        int pos = 0;
        String k1 = "";
        String k2 = "";
        // k1 ends as the hex digits of 0 to 14, "0123456789abcde", so indexOf maps those
        // characters to 0..14 and any other character, 'f' or uppercase included, to -1. Each k2
        // step appends a one- or two-digit decimal number, e.g. i 12 and digit 3 give "15".
        for (int i = 0; i < 15; ++i) {
            k1 += Integer.toHexString(i);
        
            int no2 = (int) (Math.random() * 10);
            k2 += no2 ^ i;
        }
    
        ByteArrayOutputStream baos = new ByteArrayOutputStream(strHex.length() / 2);
    
        for (int i = 0; i < strHex.length(); i += 2) {
            // Each pair becomes high nibble times 16 plus low nibble, e.g. "1a" gives 26; a -1
            // index gives -16 OR the low part, and write keeps only the low 8 bits. An odd-length
            // input throws StringIndexOutOfBoundsException on the last charAt.
            baos.write((k1.indexOf(strHex.charAt(i)) << 4 | k1.indexOf(strHex.charAt(i + 1))));
        }
    
        byte[] buf = baos.toByteArray();
    
        String name = "a";
        while (name.length() > 0) {
            name = "";
            if ("".length() == 0) {
                name = "a";
            }
        }
    
        int n = name.length();
        int keyLength = k2.length();
        for (int i = 0; i < n; ++i) {
            // Only the first n bytes are XORed, each with the character code of a k2 digit, 48 to
            // 57.
            buf[i] ^= k2.charAt(i % keyLength);
        }
    
        for (; pos < buf.length; pos = "".length() + 1) {
        
        }
    
        // Converts the bytes with the platform default charset.
        return new String(buf);
    }
    
    public static String getErrorMessage(Object e) {
        return StringDecoder.getMagic() <= 0 ? ((PackageManager.NameNotFoundException) e).getMessage() : null;
    }
    
    /**
     * The constant has its sign bit set, so the result is negative exactly when
     * AppContextHelper.SEED_A is non-negative. A seed of 0 gives -950.
     */
    public static int getSeed() {
        return 0xfffffc4a ^ AppContextHelper.SEED_A;
    }
    
    /**
     * Unlike the other accessors, this gate passes only on a strictly negative value.
     */
    public static String getInstallerName(Object packageManager, Object packageName) {
        return StringDecoder.getMagic() < 0
                ? ((PackageManager) packageManager).getInstallerPackageName((String) packageName)
                : null;
    }
    
    public static byte[] toBytes(Object s) {
        return getSeed() < 0 ? ((Signature) s).toByteArray() : null;
    }
    
    public static Signature[] getSigningHistory(Object signingInfo) {
        return PackageInfoHelper.getVersionGate() > 0 ? ((SigningInfo) signingInfo).getSigningCertificateHistory() : null;
    }
    
    public static Signature[] getSignatures(Object packageInfo) {
        return AppContextHelper.getMaskA() > 0 ? ((PackageInfo) packageInfo).signatures : null;
    }
    
    public static Object putEntry(Object hashMap, Object key, Object value) {
        // HashMap.put returns the previous value or null, so a null result does not show whether
        // the gate failed or the key was new.
        return AppContextHelper.getMaskA() > 0 ? ((HashMap) hashMap).put(key, value) : null;
    }
    
    public static String getPackageName(Object context) {
        return PackageInfoHelper.getVersionGate() >= 0 ? ((Context) context).getPackageName() : null;
    }
    
    // Builds a string from a slice of the table, each value XORed with the key
    public static String decodeChars(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }
    
    public static int hashOf(Object input) {
        // A null input throws NullPointerException; for a String this is String.hashCode, which
        // the constructors use as state values.
        return input.hashCode();
    }
    
    public static String getVersionName(Object packageInfo) {
        return StringDecoder.getMagic() <= 0 ? ((PackageInfo) packageInfo).versionName : null;
    }
    
    public static InstallSourceInfo getInstallSource(Object packageManager, Object packageName)
            throws PackageManager.NameNotFoundException {
        // PackageManager.NameNotFoundException from an unknown package name propagates to the
        // caller.
        return PackageInfoHelper.getVersionGate() > 0
                ? ((PackageManager) packageManager).getInstallSourceInfo((String) packageName)
                : null;
    }
}
