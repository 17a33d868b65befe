/*
 * Holds one fixed key, replaced in the constructor by its Base64 form, and passes it with each
 * ciphertext to CipherUtil.decrypt. decryptAndDecode also Base64-decodes the decrypted text and
 * builds a String in the platform default charset. It returns null when StringUtils2.isEmpty holds
 * for the decrypted text or decoding throws IllegalArgumentException.
 */
package unnamed;

public class StringDecryptor
{
    public String key = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";
    
    public StringDecryptor()
    {
        // the key is used in its Base64-encoded form
        key = Base64Util.encodeToString(key.getBytes(), 0);
    }

    public String decrypt(String cipherText)
    {
        return CipherUtil.decrypt(key, cipherText);
    }

    public String decryptAndDecode(String cipherText)
    {
        String result = CipherUtil.decrypt(key, cipherText);
        if (!StringUtils2.isEmpty(result)) {
            try {
                byte[] b = Base64Util.decode(result, 0);
                return new String(b);
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
