package reflect;

public abstract class TypeHolder<T> extends yYgj4qq_cakemerge.RenbeMex_2<T> {
}
