// Stand-in for dnsjava 2.1.9 org.xbill.DNS.Compression, renamed DnsCompression in the unnamed
// dnsjava copies; a thin subclass of the served class.
package unnamed;

/**
 * Name compression table used while writing a message.
 */
public class DnsCompression extends org.xbill.DNS.Compression {
}
