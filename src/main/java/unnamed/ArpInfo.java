/*
 * Mutable value holder for four strings: an IP address, a hardware type, a flag and a hardware
 * address, exposed both as public fields and through accessors. hwType has only a setter, so it is
 * read through the field or toString.
 */
package unnamed;

public final class ArpInfo {

	public String ipAddr;
	public String hwType;
	public String flag;

	public String hwAddr;

	public final String getIpAddr() {
		return ipAddr;
	}

	public final void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public final String getFlag() {

		return flag;
	}

	public final void setHwType(String hwType) {

		this.hwType = hwType;
	}

	public final String getHwAddr() {
		return hwAddr;
	}

	public final void setFlag(String flag) {

		this.flag = flag;
	}

	public final void setHwAddr(String hwAddr) {
		this.hwAddr = hwAddr;
	}

	@Override
	public final String toString() {
		return "ArpInfo{" + "ip_Addr='" + this.ipAddr + '\'' + ", hw_type='" + this.hwType
				+ '\'' + ", flag='" + this.flag + '\'' + ", hw_addr='" + this.hwAddr + '\'' + '}';
	}

}
