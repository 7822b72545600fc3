/*
 * Hands out one BouncyCastleProvider, made at class load, which the AES-CMAC code passes to
 * Mac.getInstance.
 */
package serialization;

import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class ProviderFactory {
    private static final Provider provider = new BouncyCastleProvider();

    public static Provider getProvider() {
        return provider;
    }
}
