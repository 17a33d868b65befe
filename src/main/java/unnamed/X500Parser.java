/*
 * Finds one attribute value in a certificate principal's distinguished name, read in RFC 2253
 * form. findValue resets the scan state and walks the name as keyword=value pairs. parseKeyword
 * reads each key, and parseQuotedValue, parseHexValue or parseValue reads its value, with
 * readEscapedChar, readUtf8Char and readHexByte resolving backslash escapes. All of them share the
 * cursor, beg, end and lastSpace fields and unescape into chars in place, so each findValue call
 * takes a fresh copy of the name.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class X500Parser {
	/**
	 * Working copy of the name; the value parsers write unescaped characters back into it at or
	 * behind the cursor.
	 */
	public char[] chars;

	/**
	 * Index of the next character to read, shared by every parse method.
	 */
	public int cursor;
	/**
	 * beg and end bound the text the last parser produced, and lastSpace marks where a run of
	 * spaces began inside an unquoted value.
	 */
	public int beg, end, lastSpace;

	public final String dn;
	public final int dnLength;

	public X500Parser(X500Principal principal) {
		dn = principal.getName(X500Principal.RFC2253);
		dnLength = dn.length();
	}

	/**
	 * Keys are compared ignoring case, and the first matching pair wins. For CN=foo,O=bar and "O",
	 * it reads key CN and value foo, steps over the comma, then reads key O and returns bar.
	 * Values of other keys are still parsed, to move the cursor past them. Returns null for an
	 * empty name or an absent key, and throws on malformed text, including a name ending in a
	 * separator.
	 */
	public String findValue(String attKey) {
		cursor = 0;
		beg = end = lastSpace = 0;
		chars = dn.toCharArray();
		String key = parseKeyword();
		if (key == null) {
			return null;
		}
		do {
			String value;
			if (cursor == dnLength) {
				return null;
			}
			switch (chars[cursor]) {
			case '"':
				value = parseQuotedValue();
				break;
			case '#':
				value = parseHexValue();
				break;
			case '+':
			case ',':
			case ';':
				// A separator straight after = gives an empty value.
				value = "";
				break;
			default:
				value = parseValue();
			}
			if (attKey.equalsIgnoreCase(key)) {
				return value;
			} else if (cursor >= dnLength) {
				return null;
			} else if (chars[cursor] == ',' || chars[cursor] == ';' || chars[cursor] == '+') {
				cursor++;
				key = parseKeyword();
			} else {
				throw new IllegalStateException("Malformed DN: " + dn);
			}
		} while (key != null);
		throw new IllegalStateException("Malformed DN: " + dn);
	}

	/**
	 * Skips leading spaces, reads up to = or a space, allows spaces before =, then skips spaces
	 * after it, leaving the cursor on the first value character. A leading OID. in any case is
	 * dropped when more text follows, so OID.2.5.4.3 yields 2.5.4.3. Returns null only when
	 * nothing but spaces remains.
	 */
	public final String parseKeyword() {
		while (cursor < dnLength && chars[cursor] == ' ') {
			cursor++;
		}
		if (cursor == dnLength) {
			return null;
		}
		beg = cursor;
		cursor++;
		while ((cursor < dnLength) && (chars[cursor] != '=') && (chars[cursor] != ' ')) {
			cursor++;
		}
		if (cursor >= dnLength) {
			throw new IllegalStateException("Unexpected end of DN: " + dn);
		}
		end = cursor;
		if (chars[cursor] == ' ') {
			while ((cursor < dnLength) && (chars[cursor] != '=') && (chars[cursor] == ' ')) {
				cursor++;
			}
			if (chars[cursor] != '=' || cursor == dnLength) {
				throw new IllegalStateException("Unexpected end of DN: " + dn);
			}
		}
		cursor++;
		while (cursor < dnLength && chars[cursor] == ' ') {
			cursor++;
		}
		if (end - beg > 4 && chars[beg + 3] == '.'
				&& (chars[beg] == 'O' || chars[beg] == 'o')
				&& (chars[beg + 1] == 'I' || chars[beg + 1] == 'i')
				&& (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
			beg += 4;
		}
		return new String(chars, beg, end - beg);
	}

	/**
	 * Entered with the cursor on the opening quote; copies characters up to the closing quote,
	 * resolving escapes, then skips spaces after it. Because end never passes cursor, copying into
	 * chars never overwrites unread text.
	 */
	public final String parseQuotedValue() {
		cursor++;
		beg = cursor;
		end = beg;
		while (true) {
			if (cursor == dnLength) {
				throw new IllegalStateException("Unexpected end of DN: " + dn);
			}
			if (chars[cursor] == '"') {
				cursor++;
				while (cursor < dnLength && chars[cursor] == ' ') {
					cursor++;
				}
				return new String(chars, beg, end - beg);
			}
			if (chars[cursor] == '\\') {
				chars[end] = readEscapedChar();
			} else {
				chars[end] = chars[cursor];
			}
			cursor++;
			end++;
		}
	}

	/**
	 * Reads up to the next ; , or + or the end of the name, resolving escapes; inner spaces are
	 * kept, so "a b ,O=x" yields "a b".
	 */
	public final String parseValue() {
		char c;
		end = beg = cursor;
		while (true) {
			if (cursor >= dnLength) {
				return new String(chars, beg, end - beg);
			}
			switch (chars[cursor]) {
			case ';':
			case ',':
			case '+':
				return new String(chars, beg, end - beg);
			case ' ':
				lastSpace = end;
				chars[end++] = ' ';
				cursor++;
				while (cursor < dnLength && chars[cursor] == ' ') {
					chars[end++] = ' ';
					cursor++;
				}
				// spaces before a separator or the end are not part of the value
				if (cursor == dnLength || chars[cursor] == ',' || chars[cursor] == '+' || chars[cursor] == ';') {
					return new String(chars, beg, lastSpace - beg);
				}
				break;
			case '\\':
				c = readEscapedChar();
				chars[end++] = c;
				cursor++;
				break;
			default:
				c = chars[cursor];
				chars[end++] = c;
				cursor++;
			}
		}
	}

	/**
	 * Accepts # followed by hex digits, ending at a separator, a space or the end of the name. The
	 * text including # must have an odd length of at least 5, such as #0403. Letters A to F are
	 * lowercased in place, and the #-prefixed text is returned as is.
	 */
	public final String parseHexValue() {
		if (cursor + 4 >= dnLength) {
			throw new IllegalStateException("Unexpected end of DN: " + dn);
		}
		beg = cursor;
		for (cursor++; ; cursor++) {
			if (cursor == dnLength || chars[cursor] == '+' || chars[cursor] == ',' || chars[cursor] == ';') {
				end = cursor;
				break;
			}
			if (chars[cursor] == ' ') {
				end = cursor;
				for (cursor++; cursor < dnLength && chars[cursor] == ' '; cursor++) {
					;
				}
				break;
			}
			if (chars[cursor] >= 'A' && chars[cursor] <= 'F') {
				// Adding 32 turns an upper-case hex letter into its lower-case form.
				chars[cursor] += 32;
			}
		}
		int byteCount = end - beg;
		if (byteCount < 5 || (byteCount & 1) == 0) {
			throw new IllegalStateException("Unexpected end of DN: " + dn);
		}
		byte[] encoded = new byte[byteCount / 2];
		int p = beg + 1;
		for (int i = 0; i < encoded.length; i++) {
			encoded[i] = (byte) readHexByte(p);
			p += 2;
		}
		return new String(chars, beg, byteCount);
	}

	/**
	 * Called with the cursor on a backslash, and leaves it on the last character consumed, so
	 * callers step one past it. A listed special character is returned as itself; anything else
	 * must begin a two-digit hex byte.
	 */
	public final char readEscapedChar() {
		cursor++;
		if (cursor == dnLength) {
			throw new IllegalStateException("Unexpected end of DN: " + dn);
		}
		switch (chars[cursor]) {
		case '*':
		case '+':
		case '\\':
		case '_':
		case '#':
		case '"':
		case '%':
		case ' ':
		case '>':
		case '<':
		case ';':
		case '=':
		case ',':
			return chars[cursor];
		default:
			return readUtf8Char();
		}
	}

	/**
	 * Reads the hex digits at position and position+1 as one byte, so "4f" gives 79. Throws if
	 * either is not a hex digit or if the pair runs past the end.
	 */
	public final int readHexByte(int position) {
		if (position + 1 >= dnLength) {
			throw new IllegalStateException("Malformed DN: " + dn);
		}
		int b1, b2;
		if (chars[position] >= '0' && chars[position] <= '9') {
			b1 = chars[position] - '0';
		} else if (chars[position] >= 'a' && chars[position] <= 'f') {
			b1 = chars[position] - 'a' + 10;
		} else if (chars[position] >= 'A' && chars[position] <= 'F') {
			b1 = chars[position] - 'A' + 10;
		} else {
			throw new IllegalStateException("Malformed DN: " + dn);
		}
		position++;
		if (chars[position] >= '0' && chars[position] <= '9') {
			b2 = chars[position] - '0';
		} else if (chars[position] >= 'a' && chars[position] <= 'f') {
			b2 = chars[position] - 'a' + 10;
		} else if (chars[position] >= 'A' && chars[position] <= 'F') {
			b2 = chars[position] - 'A' + 10;
		} else {
			throw new IllegalStateException("Malformed DN: " + dn);
		}
		return (b1 << 4) + b2;
	}

	/**
	 * Decodes a UTF-8 sequence written as backslash-hex escapes, where the lead byte fixes how
	 * many continuation bytes follow and each adds six bits. For \C3\A9, lead 0xC3 gives 3 with
	 * one more byte, and 0xA9 adds 0x29, so (3<<6)+41 = 233, which is é. A bad lead or
	 * continuation byte, or a missing backslash, yields '?'.
	 */
	public final char readUtf8Char() {
		int utf8bytes, init;
		int b1 = readHexByte(cursor);
		cursor++;
		if (b1 < 0x80) {
			return (char) b1;
		} else if (b1 >= 0xC0 && b1 <= 0xF7) {
			if (b1 <= 0xDF) {
				init = b1 & 31;
				utf8bytes = 1;
			} else if (b1 <= 0xEF) {
				init = b1 & 15;
				utf8bytes = 2;
			} else {
				init = b1 & 7;
				utf8bytes = 3;
			}
		} else {
			return '?';
		}
		for (int i = 0; i < utf8bytes; i++) {
			cursor++;
			if (cursor == dnLength || chars[cursor] != '\\') {
				return '?';
			}
			cursor++;
			int b = readHexByte(cursor);
			cursor++;
			if ((b & 0xC0) != 0x80) {
				return '?';
			}
			init = (init << 6) + (b & 0x3F);
		}
		return (char) init;
	}
}
