// Stand-in for the absent UI library's null check on provided objects (uses dagger's).
package d.b;

public class e_2 {
    public static <T> T d(T t) { return dagger.internal.Preconditions.checkNotNullFromProvides(t); }
}
