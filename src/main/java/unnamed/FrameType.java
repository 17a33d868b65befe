/*
 * Names four header frame kinds and offers identity checks. isReplyOrHeadersFrame is true for
 * SPDY_REPLY and SPDY_HEADERS, while HTTP_20_HEADERS matches none of the predicates.
 */
package unnamed;

/**
 * Kind of a headers frame.
 */
public enum FrameType {
  SPDY_SYN_STREAM,

  SPDY_REPLY,

  SPDY_HEADERS,

  HTTP_20_HEADERS,

  ;

  public boolean isSynStreamFrame() {
    return this == SPDY_SYN_STREAM;
  }

  public boolean isReplyFrame() {
    return this == SPDY_REPLY;
  }

  public boolean isHeadersFrame() {
    return this == SPDY_HEADERS;
  }

  public boolean isReplyOrHeadersFrame() {
    return this == SPDY_REPLY || this == SPDY_HEADERS;
  }
}
