package reflect;

/** Captures a generic type for the JSON mapper: {@code new TypeHolder<List<Foo>>(){}.getType()}. */
public abstract class TypeHolder<T> extends yYgj4qq_cakemerge.RenbeMex_2<T> {
}
