/*
 * Resolves a host name to an InetAddress on its own thread. Start the thread, and once run has
 * finished, getAddress returns the result. If the lookup fails, the error is logged and the
 * address stays null.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class HostResolver extends Thread {
	public String hostName = null;
	public InetAddress address = null;

	/**
	 * 构造函数
	 *
	 * @param hostName 主机名
	 */
	public HostResolver(String hostName) {
		this.hostName = hostName;
	}


	public final synchronized InetAddress getAddress() {
		return this.address;
	}

	public final void run() {
		try {
			this.address = InetAddress.getByName(this.hostName);
		} catch (UnknownHostException e) {
			Logger2.error("ConnectingHelper", "Unknown host exception! " + e);
		} catch (Exception e) {
			Logger2.error("ConnectingHelper", "The failure appears to have been a lack of INTERNET ! " + e);
		}

	}
}
