// Stand-in for the codec unnamed.PageFactory creates for page id 2.
package unnamed;

public class AlternativeCodec extends Codec {
}
