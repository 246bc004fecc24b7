/*
 * Binds views to fields by reflection. For each field of the target that has @ViewId, it looks up
 * the view with that id in the given Activity or View and assigns it. Both public overloads go
 * through injectView and wrap any checked reflection error in a RuntimeException. Call it after
 * the layout is inflated, because findViewById finds nothing before then.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 对象属性绑定帮助类
 */
public class Injector {

    /**
     * 执行Activity域对象属性绑定
     * @param target 需要对属性绑定视图组件的对象
     * @param sourceActivity 宿主Activity
     */
    public static void inject(Object target, Activity sourceActivity){
        try {
            injectView(target, sourceActivity);
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 执行视图域对象属性绑定
     * @param target 需要对属性绑定视图组件的对象
     * @param sourceView 宿主视图
     */
    public static void inject(Object target,View sourceView){
        try {
            injectView(target, sourceView);
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 反射属性注解
     */
    private static void injectView(Object target, Object sourceView) throws Exception {
        // Which fields are searched, including whether superclass fields are covered, depends on
        // ReflectUtils.getFields.
        Field[] fields = ReflectUtils.getFields(target.getClass());
        for(Field field : fields){
            ViewId annotation = field.getAnnotation(ViewId.class);
            View view = null;
            if(annotation == null){
                continue;
            }
            // The public overloads pass only an Activity or a View, so one of these two branches
            // applies.
            if (sourceView instanceof Activity) {
                view = ((Activity) sourceView).findViewById(annotation.value());
            }else if (sourceView instanceof View) {
                view = ((View) sourceView).findViewById(annotation.value());
            }
            // If the id finds no view, the field keeps whatever value it already had.
            if(view != null){
                // Needed to write private fields, such as the @ViewId fields in
                // ImageDisplayActivity.
                field.setAccessible(true);
                field.set(target, view);
            }
        }
    }
}
