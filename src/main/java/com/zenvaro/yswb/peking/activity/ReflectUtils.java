/*
 * Collects declared fields of every access level from a class and each superclass above it,
 * stopping before Object.
 */
package com.zenvaro.yswb.peking.activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反射工具
 */
public class ReflectUtils {

    /**
     * 类及其所有父类声明的字段
     */
    public static Field[] getFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        // A class's own fields come first, then each parent's in turn; a null class gives an empty
        // array.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        return fields.toArray(new Field[0]);
    }
}
