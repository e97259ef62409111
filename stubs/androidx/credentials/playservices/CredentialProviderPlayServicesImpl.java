// Stand-in for androidx.credentials' Play services provider; only its Companion object is used.
package androidx.credentials.playservices;

public final class CredentialProviderPlayServicesImpl {
    /**
     * Plain Object here, unlike the library's Companion type.
     */
    public static final Object Companion = new Object();
}
