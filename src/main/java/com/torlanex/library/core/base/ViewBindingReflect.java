/*
 * Finds the class a screen passes for a type parameter of a generic base class, and creates a view
 * binding through its static inflate method. typeArgument walks up from the screen through each
 * generic superclass and records what every type variable is bound to. inflate can then be called
 * with the binding class found this way.
 */
package com.torlanex.library.core.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the binding and view model classes that a screen names as type arguments of its base class
 * and inflates the binding.
 */
final class ViewBindingReflect {
    private ViewBindingReflect() {
    }

    /**
     * The class given for the index-th type parameter of base, following the type variables of the
     * classes between the screen and base.
     */
    static Class<?> typeArgument(Class<?> screen, Class<?> base, int index) {
        // Maps each type variable seen so far to its argument. A superclass variable that is bound
        // to a subclass variable is resolved through earlier entries.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = screen;
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] vars = superClass.getTypeParameters();
                for (int i = 0; i < args.length && i < vars.length; i++) {
                    Type arg = args[i];
                    // Example: Screen extends Mid<FooBinding>, and Mid<B> extends Base<B>. At
                    // Screen, Mid's B is mapped to FooBinding. At Mid, the argument B is already
                    // mapped, so Base's variable also maps to FooBinding.
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
            }
            current = superClass;
        }
        // The walk reached Object, so base is not an ancestor of screen.
        if (current == null) {
            return null;
        }
        // index must be within base's type parameters, or the array access throws.
        Type type = bound.get(base.getTypeParameters()[index]);
        // A parameterized argument such as List<String> yields its raw class. An unresolved
        // variable or a wildcard yields null.
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : null;
    }

    static Object inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            // With a parent, attachToParent is false, so the caller adds the view itself.
            if (parent != null) {
                Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return method.invoke(null, inflater, parent, false);
            }
            Method method = bindingClass.getMethod("inflate", LayoutInflater.class);
            return method.invoke(null, inflater);
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate " + bindingClass, e);
        }
    }
}
