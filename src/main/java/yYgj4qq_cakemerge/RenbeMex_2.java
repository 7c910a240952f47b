package yYgj4qq_cakemerge;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class RenbeMex_2<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
