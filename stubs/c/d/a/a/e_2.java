// Stand-in for a type of the absent UI library.
package c.d.a.a;

public class e_2 extends divkit.core.view.visibility.DivVisibilityChecker { }
