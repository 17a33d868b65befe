package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls an optional public method by reflection, matched on name, parameter types and, when one is
 * given, return type.
 */
public class MethodInvoker<T> {

    public final Class<?> returnType;
    public final String methodName;
    public final Class[] parameterTypes;

    /**
     * A null returnType accepts any return type, and a null methodName makes every lookup fail.
     */
    public MethodInvoker(Class<?> returnType, String methodName,
            Class... parameterTypes) {
        this.returnType = returnType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Returns whether the method is supported on the given object.
     */
    public boolean isSupported(T instance) {
        return findMethod(instance.getClass()) != null;
    }

    /**
     * Like {@link #invokeOrFail}, but returns null instead of throwing an exception if not
     * supported or not accessible.
     */
    public Object invokeIfPresent(T instance, Object... params)
            throws InvocationTargetException {
        Method method = findMethod(instance.getClass());
        if (method == null) {
            return null;
        }
        try {
            // Exceptions thrown by the method arrive wrapped in InvocationTargetException, and
            // only access failures turn into null.
            return method.invoke(instance, params);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Like {@link #invokeIfPresent}, but rethrows a runtime exception thrown by the method and
     * wraps any other one in an AssertionError.
     */
    public Object invokeSilently(T instance, Object... params) {
        try {
            return invokeIfPresent(instance, params);
        } catch (InvocationTargetException e) {
            // Runtime exceptions are rethrown unchanged, and checked ones become AssertionError
            // with the cause kept.
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Like {@link #invokeOrFail}, but rethrows a runtime exception thrown by the method and
     * wraps any other one in an AssertionError.
     */
    public Object invokeWrapped(T instance, Object... params) {
        try {
            return invokeOrFail(instance, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Invokes the method, throwing an error if it could not be found or called.
     */
    public Object invokeOrFail(T instance, Object... params) throws InvocationTargetException {
        Method method = findMethod(instance.getClass());
        if (method == null) {
            throw new AssertionError(
                    "Method " + methodName + " not supported for object " + instance);
        }
        try {
            return method.invoke(instance, params);
        } catch (IllegalAccessException e) {
            AssertionError error =
                    new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        }
    }

    /**
     * Looks up a {@link Method} from the given class.
     *
     * @return The method or null, if the class has no such method
     */
    public final Method findMethod(Class<?> clazz) {
        if (methodName == null) {
            return null;
        }

        Method result = findPublicMethod(clazz, methodName, parameterTypes);
        // The declared return type must be assignable to returnType; otherwise the method counts
        // as unsupported.
        if (result == null || (returnType != null && !returnType
                .isAssignableFrom(result.getReturnType()))) {
            return null;
        }
        return result;
    }

    /**
     * Looks up a {@link Method} from the given class. The method must be public, but may come from
     * a superclass.
     *
     * @param clazz The class to look up the method from
     * @param methodName The name of the method
     * @param parameterTypes The parameter types that the method takes
     * @return The method or null, if the class has no such method
     */
    public static Method findPublicMethod(Class<?> clazz, String methodName,
            Class[] parameterTypes) {
        try {
            // getMethod already searches public members, including inherited ones; the modifier
            // check repeats that rule.
            Method method = clazz.getMethod(methodName, parameterTypes);
            if ((method.getModifiers() & Modifier.PUBLIC) != 0) {
                return method;
            }
            return null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
