/*
 * Answers Basic authentication challenges from proxies and origin servers by asking the
 * process-wide java.net.Authenticator for credentials, then returns a copy of the request carrying
 * the matching header. Both methods walk the challenges in order and skip any whose scheme is not
 * "Basic", compared case-insensitively. They stop at the first challenge for which credentials are
 * supplied, and return null when none yields any. resolveProxyAddress supplies the InetAddress
 * argument for both lookups.
 */
package unnamed;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.List;

public final class BasicAuthenticator implements ProxyAuthenticator {

	/**
	 * The class keeps no per-instance state, so one shared instance serves every caller.
	 */
	public static final ProxyAuthenticator INSTANCE = new BasicAuthenticator();

	@Override
	public Request authenticateProxy(Proxy proxy,
			final AuthContext authContext) throws IOException {
		List<AuthChallenge> challenges = authContext.challenges();
		Request request = authContext.request();
		URL url = request.url();

		for (int i = 0, size = challenges.size(); i < size; i++) {
			AuthChallenge challenge = challenges.get(i);
			if (!"Basic".equalsIgnoreCase(challenge.getScheme())) {
				continue;
			}

			// The cast requires a non-null proxy whose address is an InetSocketAddress; host and
			// port for the prompt come from the proxy rather than from the URL.
			InetSocketAddress proxyAddress = (InetSocketAddress) proxy
					.address();
			// A null result means no credentials for this realm, so the loop moves on to the next
			// Basic challenge.
			PasswordAuthentication auth = Authenticator
					.requestPasswordAuthentication(proxyAddress.getHostName(),
							resolveProxyAddress(proxy, url),
							proxyAddress.getPort(), url.getProtocol(),
							challenge.getRealm(), challenge.getScheme(), url,
							Authenticator.RequestorType.PROXY);
			if (auth != null) {
				String credential = Credentials.basic(auth.getUserName(),
						new String(auth.getPassword()));
				// Credentials.basic builds the header value from the user name and the char[]
				// password turned into a String.
				return request.newBuilder().header("Proxy-Authorization", credential)
						.build();
			}
		}

		return null;
	}

	@Override
	public Request authenticate(Proxy proxy, final AuthContext authContext)
			throws IOException {
		List<AuthChallenge> challenges = authContext.challenges();
		Request request = authContext.request();
		URL url = request.url();

		for (int i = 0, size = challenges.size(); i < size; i++) {
			AuthChallenge challenge = challenges.get(i);
			if (!"Basic".equalsIgnoreCase(challenge.getScheme())) {
				continue;
			}

			PasswordAuthentication auth = Authenticator
					.requestPasswordAuthentication(url.getHost(),
							resolveProxyAddress(proxy, url), url.getPort(),
							url.getProtocol(), challenge.getRealm(),
							challenge.getScheme(), url, Authenticator.RequestorType.SERVER);

			if (auth != null) {
				String credential = Credentials.basic(auth.getUserName(),
						new String(auth.getPassword()));
				return request.newBuilder().header("Authorization", credential)
						.build();
			}
		}
		return null;
	}

	public final InetAddress resolveProxyAddress(Proxy proxy, URL url)
			throws IOException {
		// With no proxy or a DIRECT one, the URL host is resolved through InetAddress.getByName,
		// which can throw UnknownHostException. Otherwise the proxy socket address is used, which
		// is null when that address was never resolved.
		return ((proxy == null) || (proxy.type() == Proxy.Type.DIRECT)) ? InetAddress
				.getByName(url.getHost()) : ((InetSocketAddress) proxy
				.address()).getAddress();
	}
}
