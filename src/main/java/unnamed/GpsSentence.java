/*
 * Parses one checksummed, comma-separated text sentence at construction. The XOR of its characters
 * must match the two hex digits at the end; if it does, the fields are split and latitude and
 * longitude are read from the third- and second-to-last fields. valid then reports whether both
 * values were read.
 */
package unnamed;

import java.util.List;

public final class GpsSentence {
    public boolean valid = false;
    public String sentence = "";
    public boolean parsed = false;
    public double latitude = 0.0D;
    public double longitude = 0.0D;

    public GpsSentence(List fixedFmt, String talkerId, String formatterId, String sentence) {
        this.sentence = sentence;
        this.parse();
    }

    public final boolean isValid() {
        return this.valid;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void parse() {
        boolean cksm = false;
        String s;
        // A null sentence, or one of eight characters or fewer, is never checked, so it stays
        // invalid.
        if(this.sentence != null && this.sentence.length() > 8) {
            // XOR of the characters between the leading marker and the checksum suffix
            int checksum = 0;

            // Skips the first character and stops before the last three, which hold a separator
            // and two hex digits; for a 12-character sentence, indexes 1 through 8 are XORed.
            for(int i = 1; i < this.sentence.length() - 3; ++i) {
                checksum ^= this.sentence.charAt(i);
            }

            // Padded to two digits so a checksum below 0x10, such as 0x0A giving "0a", matches
            // the two-digit suffix.
            String hex = String.format("%02x", checksum);
            // The comparison ignores case, so upper-case hex digits in the sentence match as well.
            s = this.sentence.substring(this.sentence.length() - 2, this.sentence.length());
            cksm = hex.equalsIgnoreCase(s);
        }

        if(cksm) {
            s = this.sentence.substring(0, this.sentence.length() - 3);
            int commas = 0;

            int j;
            for(j = 0; j < s.length(); ++j) {
                if(s.charAt(j) == 44) {
                    ++commas;
                }
            }

            // A limit of commas + 1 keeps trailing empty fields that split would otherwise drop,
            // so counting back from the end stays aligned; "a,b,," yields four fields.
            String[] fields = s.split(",", commas + 1);
            if(fields.length < 6) {
                return;
            }

            // All four fields must be non-empty. The integer value of field 2 is discarded, so a
            // non-integer there, or a non-number in a coordinate field, throws
            // NumberFormatException out of the constructor.
            if(!fields[2].equals("") && !fields[fields.length - 3].equals("") && !fields[fields.length - 2].equals("") && !fields[fields.length - 1].equals("")) {
                Integer.valueOf(fields[2]).intValue();
                this.latitude = Double.valueOf(fields[fields.length - 3]).doubleValue();
                this.longitude = Double.valueOf(fields[fields.length - 2]).doubleValue();
                this.parsed = true;
            }
        }

        // valid stays false when the checksum fails, there are fewer than six fields, or any
        // required field is empty.
        this.valid = this.parsed;
    }
}
