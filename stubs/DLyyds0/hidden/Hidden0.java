// Stand-in for the protector's runtime: the class initialisers it would run do nothing here.
package DLyyds0.hidden;

public final class Hidden0 {
    public static void special_clinit_2_00(Class<?> target) {
    }

    public static void special_clinit_3_00(Class<?> target) {
    }

    public static void special_clinit_4_00(Class<?> target) {
    }

    public static void special_clinit_5_00(Class<?> target) {
    }
}
