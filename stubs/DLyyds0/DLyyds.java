// Stand-in for the protector's runtime, whose native library the project lacks. It lets each
// class initialise and registers no native bodies: the plugins' native methods stay unbound.
package DLyyds0;

public final class DLyyds {
    public static void registerNativesForClass(int index, Class<?> target) {
    }
}
