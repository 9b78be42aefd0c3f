// Stand-in for a type of the absent UI library.
package divkit.core.view.visibility;

public class DivVisibilityChecker { }
