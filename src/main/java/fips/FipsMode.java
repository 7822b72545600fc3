package fips;

// This platform has no BoringCrypto module.
public final class FipsMode {
    public static boolean fipsOnly;

    public static boolean isAvailable(int primitive) {
        // True only when fipsOnly is false; the primitive number is ignored.
        return !fipsOnly;
    }

    public static boolean isBoringCryptoAvailable(int primitive) {
        return !fipsOnly;
    }
}
