// Stand-in for a type of the absent UI library.
package c.d.a.a;

public class c_2 { }
