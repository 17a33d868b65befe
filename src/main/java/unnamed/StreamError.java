/*
 * Holds a stream error condition and renders it as text, so condition "conflict" prints as
 * "stream:error (conflict)".
 */
package unnamed;

public class StreamError {
	public String condition;

	public StreamError(String condition) {
		this.condition = condition;
	}

	public String toString() {
		StringBuilder txt = new StringBuilder();
		txt.append("stream:error (");
		txt.append(this.condition);
		txt.append(")");
		return txt.toString();
	}
}
