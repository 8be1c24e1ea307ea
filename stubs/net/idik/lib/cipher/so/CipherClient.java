package net.idik.lib.cipher.so;

/**
 * Stand-in for the class a build plugin generates to hide the app's own strings (database
 * passphrase, ads application id, interstitial unit id). The hidden values are not reproduced:
 * each returns an empty string.
 */
public final class CipherClient {
    private CipherClient() {
    }

    public static String a() {
        return "";
    }

    public static String appId() {
        return "";
    }

    public static String iad() {
        return "";
    }
}
