/*
 * Subclasses supply the body through contentType, contentLength and source; the final helpers read
 * it as a stream, as a byte array, or as a string decoded with the content type's charset.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import okio.BufferedSource;

public abstract class HttpResponseBody
  implements Closeable
{
  public abstract MediaType contentType();

  public abstract long contentLength();

  public abstract BufferedSource source();

  public final InputStream byteStream()
  {
    return source().inputStream();
  }

  public final byte[] bytes()
    throws IOException
  {
    long l = contentLength();
    // A byte array holds at most Integer.MAX_VALUE bytes, so a larger declared length fails before
    // any reading.
    if (l > 2147483647L)
      throw new IOException("Cannot buffer entire body for content length: " + l);
    BufferedSource localBufferedSource = source();
    byte[] arrayOfByte;
    try
    {
      arrayOfByte = localBufferedSource.readByteArray();
    }
    finally
    {
      // The source is closed even when reading throws.
      StringUtils.closeQuietly(localBufferedSource);
    }
    // A length of -1 skips this check; otherwise a declared 100 bytes with 90 read throws.
    if ((l != -1L) && (l != arrayOfByte.length))
      throw new IOException("Content-Length and stream length disagree");
    return arrayOfByte;
  }

  @Override
  public void close()
    throws IOException
  {
    source().close();
  }

  public final Charset charset()
  {
    MediaType localMediaType = contentType();
    // Without a content type DEFAULT_CHARSET is used; otherwise it is passed to MediaType.charset
    // as the default.
    return localMediaType != null ? localMediaType.charset(StringUtils.DEFAULT_CHARSET) : StringUtils.DEFAULT_CHARSET;
  }

  public final String string()
    throws IOException
  {
    return new String(bytes(), charset().name());
  }
}
