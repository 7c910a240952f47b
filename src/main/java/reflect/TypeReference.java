package reflect;

/** Captures a generic type for the JSON mapper: {@code new TypeReference<List<Foo>>(){}.getType()}. */
public abstract class TypeReference<T> extends yYgj4qq_cakemerge.RenbeMex_2<T> {
}
