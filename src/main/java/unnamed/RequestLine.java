/*
 * Builds an HTTP/1.x request line as method, target and version separated by single spaces, for
 * example "GET /a?b=1 HTTP/1.1". The target is either the full URL or just its path and query. Any
 * protocol other than HTTP/1.0 is written as HTTP/1.1.
 */
package unnamed;

import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;

import java.net.Proxy;
import java.net.URL;

public final class RequestLine
{
	public static String buildRequestLine(Request request, Proxy.Type type, Protocol version)
	{
		StringBuilder builder = new StringBuilder();
		builder.append(request.method()).append(' ');
		if (shouldUseFullUrl(request, type))
			builder.append(request.url());
		else
			builder.append(getRequestPath(request.url()));
		return builder.append(' ').append(versionString(version)).toString();
	}

	// the absolute URL is only written for non-HTTPS requests through an HTTP proxy
	public static boolean shouldUseFullUrl(Request request, Proxy.Type type)
	{
		return !request.isHttps() && type == Proxy.Type.HTTP;
	}

	/**
	 * getFile returns the path plus query, and a missing leading slash is added, so "" becomes "/"
	 * and "?q=1" becomes "/?q=1".
	 */
	public static String getRequestPath(URL url)
	{
		String file = url.getFile();
		if (file == null)
			return "/";
		if (!file.startsWith("/"))
			file = "/" + file;
		return file;
	}

	public static String versionString(Protocol version)
	{
		if (version == Protocol.HTTP_1_0)
			return "HTTP/1.0";
		return "HTTP/1.1";
	}
}
