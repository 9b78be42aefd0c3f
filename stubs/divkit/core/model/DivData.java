// Stand-in for a type of the absent UI library.
package divkit.core.model;

public class DivData { }
