// Stand-in for the absent UI library's factory interface (a provider that builds its object).
package d.b;

public interface c_2<T> extends e.a.a_2<T> { }
