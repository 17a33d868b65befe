package unnamed;

import java.io.UnsupportedEncodingException;

public class Base64
{

  public static final String LINE_SEPARATOR =
    System.getProperty( "line.separator" );

  public static char[] ENCODE_TABLE ;

  public static byte[] DECODE_TABLE ;

  /*
   * Static constructor block to initializer encode and decode tables. During
   * static class initialization, the following will get run:
   */
  static
  {
    // indicate the char of index of table.
    int tableIndex = 0;

    // 2 << 5 is 64, one entry per 6-bit value.
    ENCODE_TABLE = new char[ 2 << 5];

    for ( char ch = 'A'; ch <= 'Z'; ch++ )
    {
      ENCODE_TABLE[tableIndex++] = ch;
    }

    for ( char ch = 'a'; ch <= 'z'; ch++ )
    {
      ENCODE_TABLE[tableIndex++] = ch;
    }

    for ( char ch = '0'; ch <= '9'; ch++ )
    {
      ENCODE_TABLE[tableIndex++] = ch;
    }
    ENCODE_TABLE[tableIndex++] = '+';
    ENCODE_TABLE[tableIndex++] = '/';

    // Mark every entry of the decode table as invalid.
    DECODE_TABLE = new byte[ 128 ];
    for ( int i = 0; i < DECODE_TABLE.length; ++i )
    {
      DECODE_TABLE[i] = (byte) -1;
    }

    // For each Base64 character, set its corresponding decode value.
    for ( int i = 0; i < 64; ++i )
    {
      DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
    }
  }

  /**
   * Encodes a byte array into Base64 notation.
   * 
   * @param source
   *          A byte array.
   * @return A char array representation in Base64 notation.
   */
  public static char[] encodeBytes( byte[] source )
  {
    return Base64.encodeRange( source, 0, source.length );
  }

  public static String decodeToText( String source )
  {
    // The bytes are turned into text with the platform default charset.
    return new String( Base64.decodeString( source ) );
  }

  public static String decodeGbk( String source )
  {
    String ret = "";
    try
    {
      // Encodes the GBK bytes of source to Base64. If GBK is unsupported, the error is printed and
      // "" is returned.
      ret = new String( Base64.encodeBytes( source.getBytes( "GBK" ) ) );
    }
    catch ( UnsupportedEncodingException e )
    {
      System.err.println( e.toString() );
    }
    return ret;
  }

  /**
   * Encodes a byte array into Base64 notation.
   * 
   * @param source
   *          A byte array.
   * @param off
   *          Offset in array where conversion should begin.
   * @param len
   *          Length of data to convert.
   * @return A char array representation in Base64 notation.
   */
  public static char[] encodeRange( byte[] source, int off, int len )
  {
    // Number of output characters that carry data; the rest is '=' padding.
    int dataLen = ( len * 4 + 2 ) / 3;
    // The length is rounded up to whole 4-char groups. For len 4, dataLen is 6 and the buffer is
    // 8, so the last two chars are '='.
    char[] outBuff = new char[((len + 2) / 3) * 4];

    // End of input in the byte array.
    int end = off + len;

    // Index into char array to write.
    int e = 0;

    // read from three bytes once
    while ( off < end )
    {
      int b0 = source[off++] & 0xff;
      // Missing tail bytes are read as 0 so the last group can still be built. The dataLen check
      // turns their chars into '='.
      int b1 = off < end ? source[off++] & 0xff : 0;
      int b2 = off < end ? source[off++] & 0xff : 0;

      // three 8bit group is divided into four 6bit group .
      int o0 = b0 >>> 2;
      int o1 = ( ( b0 & 3 ) << 4 ) | ( b1 >>> 4 );
      int o2 = ( ( b1 & 0xf ) << 2 ) | ( b2 >>> 6 );
      int o3 = b2 & 0x3f;

      outBuff[e++] = ENCODE_TABLE[o0];
      outBuff[e++] = ENCODE_TABLE[o1];
      outBuff[e] = e < dataLen ? ENCODE_TABLE[o2] : '=';
      e++;
      outBuff[e] = e < dataLen ? ENCODE_TABLE[o3] : '=';
      e++;
    }

    return outBuff;

  }

  /**
   * Decodes a Base64 string.
   * 
   * @param encoded
   *          the data to decode
   * @return the decoded data
   */
  public static byte[] decodeString( String encoded )
  {
    char[] source = encoded.toCharArray();
    return Base64.decodeChars( source );
  }

  /**
   * Decodes an array of base64 characters to byte array.
   * 
   * @param source
   *          the data to decode
   * @return the decoded data
   */
  public static byte[] decodeChars( char[] source )
  {
    return Base64.decodeRange( source, 0, source.length );
  }

  /**
   * Decodes an array of base64 characters to byte array.
   * 
   * @param source
   *          the data to decode
   * @param off
   *          the offset of array where decoding should begin.
   * @param len
   *          the length of characters to decode
   * @return the decoded data
   */
  public static byte[] decodeRange( char[] source, int off, int len )
  {
    // The length must include padding. For example, "QQ==" passes but "QQ" is rejected.
    if ( len % 4 != 0 )
    {
      throw new IllegalArgumentException(
        "Length of Base64 encoded input string is not a multiple of 4." );
    }
    // After stripping '=', outLen is len*3/4. For "QQ==", len becomes 2 and 1 byte is produced.
    while ( len > 0 && source[off + len - 1] == '=' )
    {
      len--;
    }

    int outLen = len * 3 / 4;
    byte[] decoded = new byte[outLen];

    int d = off;
    int e = 0;
    int end = off + len;

    while ( d < end )
    {
      char a = source[d++];
      char b = source[d++];
      // Missing chars of the last group are read as 'A' (value 0). The outLen checks keep their
      // bytes from being written.
      char c = d < end ? source[d++] : 'A';
      char dd = d < end ? source[d++] : 'A';

      // This check must come before the lookups, since DECODE_TABLE has only 128 entries.
      if ( a > 127 || b > 127 || c > 127 || dd > 127 )
        throw new IllegalArgumentException(
          "Illegal character in Base64 encoded data." );

      byte aa = DECODE_TABLE[a], bb = DECODE_TABLE[b], cc = DECODE_TABLE[c], ddd = DECODE_TABLE[dd];

      if ( aa < 0 || bb < 0 || cc < 0 || ddd < 0 )
        throw new IllegalArgumentException(
          "Illegal character in Base64 encoded data." );

      int i = ( aa << 2 ) | ( bb >>> 4 );
      int j = ( ( bb & 0xf ) << 4 ) | ( cc >>> 2 );
      int k = ( ( ( cc & 3 ) << 6 ) | ddd );

      decoded[e++] = (byte) i;
      // outLen stops the last group at the 1 or 2 bytes that padding left room for.
      if ( e < outLen ) decoded[e++] = (byte) j;
      if ( e < outLen ) decoded[e++] = (byte) k;

    }

    return decoded;
  }
}
