// Part of the Firestore stand-in: turns the app's values and POJOs into stored values and back,
// the way the SDK maps them: properties from public getters/setters and public fields, names from
// the accessor without its get/set/is prefix and with its leading capitals lowered; whole numbers
// are stored as Long and fractions as Double.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ClassMapper {
    private ClassMapper() {}

    /** A value as the store keeps it: Long, Double, Boolean, String, Timestamp, GeoPoint, DocumentReference, List, Map, FieldValue or null. */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof GeoPoint
                || value instanceof DocumentReference || value instanceof FieldValue) {
            return value;
        }
        // Short and Byte are stored here as Long, but the SDK rejects both and accepts only int,
        // long, float and double.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                result.put((String) e.getKey(), encode(e.getValue()));
            }
            return result;
        }
        // Any Collection becomes a list here, a Set included, where the SDK serializes only Lists.
        // Arrays, handled just below, are encoded the same way, though the SDK refuses to
        // serialize arrays at all.
        if (value instanceof Collection) {
            List<Object> result = new ArrayList<>();
            for (Object element : (Collection<?>) value) result.add(encode(element));
            return result;
        }
        if (value.getClass().isArray()) {
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) result.add(encode(Array.get(value, i)));
            return result;
        }
        if (value instanceof Number || value instanceof Character) {
            throw new IllegalArgumentException("Numbers of type " + value.getClass().getSimpleName() + " are not supported");
        }
        return serialize(value);
    }

    /** The document data of set(data): a Map or a POJO. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> documentData(Object data) {
        if (data == null || data instanceof Collection || data.getClass().isArray() || !(encode(data) instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object");
        }
        return (Map<String, Object>) encode(data);
    }

    private static Map<String, Object> serialize(Object pojo) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Field field : pojo.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
            try {
                result.put(field.getName(), encode(field.get(pojo)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        for (Method method : pojo.getClass().getMethods()) {
            String name = getterProperty(method);
            if (name == null) continue;
            try {
                result.put(name, encode(method.invoke(pojo)));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not serialize object. " + e.getMessage(), e);
            }
        }
        return result;
    }

    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) return propertyName(name.substring(3));
        boolean bool = method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class;
        if (bool && name.startsWith("is") && name.length() > 2) return propertyName(name.substring(2));
        return null;
    }

    private static String propertyName(String accessorRest) {
        char[] chars = accessorRest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /** A stored value as the given type (a class or a parameterized List/Map). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            Type[] args = p.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                if (!(value instanceof Map)) throw mismatch(value, raw);
                Map result = raw.isInterface() || Modifier.isAbstract(raw.getModifiers()) ? new HashMap() : (Map) instantiate(raw);
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    result.put(e.getKey(), convert(e.getValue(), args[1]));
                }
                return (T) result;
            }
            // This also builds a Set or another concrete Collection, where the SDK deserializes
            // only into Lists.
            if (Collection.class.isAssignableFrom(raw)) {
                if (!(value instanceof List)) throw mismatch(value, raw);
                Collection result = !raw.isInterface() && !Modifier.isAbstract(raw.getModifiers()) ? (Collection) instantiate(raw)
                        : Set.class.isAssignableFrom(raw) ? new LinkedHashSet() : new ArrayList();
                for (Object element : (List<?>) value) result.add(convert(element, args[0]));
                return (T) result;
            }
            return convert(value, raw);
        }
        Class<?> cls = type instanceof Class ? (Class<?>) type : Object.class;
        if (cls == Object.class) return (T) value;
        if (cls == String.class) {
            if (!(value instanceof String)) throw mismatch(value, cls);
            return (T) value;
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (!(value instanceof Boolean)) throw mismatch(value, cls);
            return (T) value;
        }
        // The value is narrowed with no range check. For example, a stored Long of 4294967296
        // gives 0 here, where the SDK throws for values outside the 32-bit range.
        if (cls == Integer.class || cls == int.class) return (T) (Integer) number(value, cls).intValue();
        if (cls == Long.class || cls == long.class) return (T) (Long) number(value, cls).longValue();
        if (cls == Double.class || cls == double.class) return (T) (Double) number(value, cls).doubleValue();
        if (cls == Float.class || cls == float.class) return (T) (Float) number(value, cls).floatValue();
        // The SDK refuses to deserialize into short, while this stub narrows any stored number.
        if (cls == Short.class || cls == short.class) return (T) (Short) number(value, cls).shortValue();
        if (cls == Date.class && value instanceof Timestamp) return (T) ((Timestamp) value).toDate();
        if (cls.isInstance(value)) return (T) DocumentStore.copyValue(value);
        if (cls.isEnum() && value instanceof String) return (T) Enum.valueOf((Class) cls, (String) value);
        if (value instanceof Map && !Map.class.isAssignableFrom(cls) && !cls.isInterface()) {
            return (T) toObject((Map<String, Object>) value, cls);
        }
        if (value instanceof List && Collection.class.isAssignableFrom(cls)) return convert(value, parameterized(cls, Object.class));
        throw mismatch(value, cls);
    }

    static <T> T toObject(Map<String, Object> data, Class<T> cls) {
        T object = instantiate(cls);
        for (Map.Entry<String, Object> e : data.entrySet()) {
            try {
                Method setter = setterFor(cls, e.getKey());
                if (setter != null) {
                    Type parameter = setter.getGenericParameterTypes()[0];
                    if (e.getValue() == null && setter.getParameterTypes()[0].isPrimitive()) continue;
                    setter.invoke(object, (Object) convert(e.getValue(), parameter));
                    continue;
                }
                Field field = cls.getField(e.getKey());
                if (Modifier.isStatic(field.getModifiers())) continue;
                if (e.getValue() == null && field.getType().isPrimitive()) continue;
                field.set(object, convert(e.getValue(), field.getGenericType()));
            } catch (NoSuchFieldException ignored) {
                // A stored field that the class has no property for is left out, as the SDK does.
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Could not deserialize object. " + ex.getMessage(), ex);
            }
        }
        return object;
    }

    private static Method setterFor(Class<?> cls, String property) {
        for (Method method : cls.getMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1
                    && method.getName().startsWith("set") && method.getName().length() > 3
                    && propertyName(method.getName().substring(3)).equals(property)) {
                return method;
            }
        }
        return null;
    }

    private static <T> T instantiate(Class<T> cls) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + cls.getName()
                    + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. " + e.getMessage(), e);
        }
    }

    private static Number number(Object value, Class<?> target) {
        if (!(value instanceof Number)) throw mismatch(value, target);
        return (Number) value;
    }

    private static RuntimeException mismatch(Object value, Class<?> target) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + target.getSimpleName());
    }

    private static Type parameterized(Class<?> raw, Type... args) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
