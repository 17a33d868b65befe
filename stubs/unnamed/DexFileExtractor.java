// Stand-in for MultiDex's dex extractor, the owner of unnamed.LockFileFilter (multidex is not
// needed on the host).
package unnamed;

public class DexFileExtractor {
}
