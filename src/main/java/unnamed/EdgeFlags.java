/*
 * Four-valued enum named for no edge, the start edge, the end edge or both.
 */
package unnamed;

public enum EdgeFlags
{
  NONE,  START,  END,  BOTH; 
  
  private EdgeFlags() {}
}
