/*
 * Overrides filterItems from SettingsHolder to replace a server's presented certificate chain with
 * the chain the platform's X509TrustManagerExtensions verifies for a hostname, using the RSA auth
 * type. A CertificateException from that check is rethrown as an SSLPeerUnverifiedException that
 * keeps the original as its cause, and it escapes without being declared. Two cleaners are equal
 * only when they wrap the very same X509TrustManager instance, and hashCode follows that same
 * identity rule.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertificateChainCleaner extends SettingsHolder {
   public final X509TrustManager trustManager;
   public final X509TrustManagerExtensions trustManagerExtensions;

   public CertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
      this.trustManager = trustManager;
      this.trustManagerExtensions = trustManagerExtensions;
   }

   @Override
   public List filterItems(List chain, String hostname) {
      NullChecks.checkParameter(chain, "chain");
      NullChecks.checkParameter(hostname, "hostname");

      // checkServerTrusted takes an array, so the list is copied into one. An element that is not
      // an X509Certificate would fail with an ArrayStoreException.
      X509Certificate[] certificates = (X509Certificate[]) ((Collection) chain).toArray(new X509Certificate[0]);
      try {
         List<X509Certificate> trusted = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
         NullChecks.checkExpression(trusted, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
         return trusted;
      } catch (CertificateException certificateException) {
         SSLPeerUnverifiedException peerUnverifiedException = new SSLPeerUnverifiedException(certificateException.getMessage());
         peerUnverifiedException.initCause(certificateException);
         // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
         // checked SSL exception reaches callers even though filterItems declares none.
         throw sneakyThrow(peerUnverifiedException);
      }
   }

   @Override
   public boolean equals(Object other) {
      // Compares with == rather than equals, so two equivalent but distinct trust managers count
      // as different.
      return other instanceof CertificateChainCleaner
         ? ((CertificateChainCleaner)other).trustManager == this.trustManager
         : false;
   }

   @Override
   public int hashCode() {
      // Identity hashing matches the reference comparison in equals.
      return System.identityHashCode(this.trustManager);
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the exception propagates as its real checked type.
      throw (T) thrown;
   }
}
