package reflect;

public abstract class TypeReference<T> extends yYgj4qq_cakemerge.RenbeMex_2<T> {
}
