package unnamed;

/**
 * Empty class.
 */
public class EmptyHolder2 {}
