// Stand-in for the absent UI library's provider interface (a javax.inject.Provider).
package e.a;

public interface a_2<T> extends javax.inject.Provider<T> {
    T get();
}
