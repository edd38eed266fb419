/*
 * Holds SEED_B and getMagic(), the negative guard value the other helper classes test, along with
 * copies of the shared hash and decode helpers. getMagic() XORs the fixed 0xffffff03 (-253) with
 * AppContextHelper.SEED_A. With 372 it gives 0xfffffe77, which is -393, so guards of the form
 * getMagic() < 0 or <= 0 pass.
 */
package shmy.tech.pkg_info;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    /**
     * -914 lies inside (-3090, 3090), which PackagePlugin's SEED_B check needs in order to choose
     * its return state.
     */
    public static int SEED_B = -914;
    public static int hashOf(Object input) {
        return (input).hashCode();
    }

    public static String decodeShorts(short[] source, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (source[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int getMagic() {
        // The constant has its sign bit set, so the result stays negative for any SEED_A that is
        // zero or positive.
        return 0xffffff03 ^ AppContextHelper.SEED_A;
    }

    public static String decodeHex(String input) {
        String keySet = "";
        String keys = "";
        for (int n = 0; n < 15; n++) {
            keySet += Integer.toHexString(n);
            int k = (int) (Math.random() * 10);
            keys += k ^ n;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Two hex digits per output byte
        for (int i = 0; i < input.length(); i += 2) {
            int hi = keySet.indexOf(input.charAt(i));
            int lo = keySet.indexOf(input.charAt(i + 1));
            out.write((hi << 4) | lo);
        }
        byte[] buf = out.toByteArray();
        int length = buf.length;
        int keyLen = keys.length();
        while(length > 0) {
            buf[-1] ^= keys.charAt(-1 % keyLen);
        }
        for(int k1 = 0; k1 < buf.length; k1 = "".length() + 1) {}
        return new String(buf);
    }
}
